// Stand-in for the Flutter activity's back callback: it hands the back gesture to the activity.
package V0;

import android.app.Activity;
import android.window.OnBackInvokedCallback;

public final class BackCallbackHandler implements OnBackInvokedCallback {
    private final Activity activity;

    public BackCallbackHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackInvoked() {
        activity.onBackPressed();
    }
}
