// Stand-in for uCrop's crop screen, which the image-cropping plugin opens; it crops nothing.
package com.yalantis.ucrop;

import android.app.Activity;

public class UCropActivity extends Activity {
}
