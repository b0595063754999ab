/*
 * Exercises AndroidApiHelper's wrappers around newer platform APIs under Robolectric. These cover
 * back-callback registration on MainActivity's dispatcher, ImageReader and SurfaceControl builder
 * settings, PackageManager flag objects, the chooser's chosen component, auto handwriting and a
 * sync fence wait. Each test builds its own objects and reads the result back from the platform
 * object rather than from the helper.
 */
package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.SyncFence;
import android.media.ImageReader;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.SurfaceControl;
import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.bralerex.pokedex_flutter.MainActivity;

import V0.BackCallbackHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AndroidApiHelperTest {
    @Test
    public void registeredBackCallbacksReceiveTheBackGesture() {
        // What android:enableOnBackInvokedCallback="true" sets; the aapt used here can't compile it.
        RuntimeEnvironment.getApplication().getApplicationInfo().setEnableOnBackInvokedCallback(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get();
        OnBackInvokedDispatcher dispatcher = activity.getOnBackInvokedDispatcher();
        // A one-element array lets the lambda, which can only capture effectively final locals,
        // still count its invocations.
        int[] invoked = new int[1];
        OnBackInvokedCallback overlay = AndroidApiHelper.toBackInvokedCallback((OnBackInvokedCallback) () -> invoked[0]++);
        // The overlay callback is registered before the default handler and must take the first
        // back press: the counter reaches 1 and the activity does not finish.
        AndroidApiHelper.registerOverlayBackCallback(dispatcher, overlay);
        AndroidApiHelper.registerDefaultBackCallback(dispatcher, new BackCallbackHandler(activity));
        pressBack(activity);
        assertEquals(1, invoked[0]);
        assertFalse(activity.isFinishing());

        // Once the overlay is unregistered, the next back goes to BackCallbackHandler, which calls
        // onBackPressed. The counter stays at 1 and the activity finishes.
        dispatcher.unregisterOnBackInvokedCallback(overlay);
        pressBack(activity);
        assertEquals(1, invoked[0]);
        assertTrue(activity.isFinishing());
    }

    static void pressBack(MainActivity activity) {
        // A full press sends both ACTION_DOWN and ACTION_UP. Idling the main looper then runs
        // whatever the key handling posted before the caller asserts.
        activity.getWindow().injectInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.getWindow().injectInputEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void imageReaderAndSurfaceBuildersAreConfigured() {
        ImageReader.Builder builder = AndroidApiHelper.newImageReaderBuilder(640, 480);
        AndroidApiHelper.setMaxImagesFour(builder);
        AndroidApiHelper.setPrivateImageFormat(builder);
        AndroidApiHelper.setUsageFlags(builder);
        ImageReader reader = builder.build();
        // The reader must report exactly the size, image count, format and usage that the helpers
        // set on the builder: 640 by 480, four images, then the two raw values.
        assertEquals(640, reader.getWidth());
        assertEquals(480, reader.getHeight());
        assertEquals(4, reader.getMaxImages());
        assertEquals(34, reader.getImageFormat());
        assertEquals(256L, reader.getUsage());
        // A second builder tests setMaxImagesSeven on its own, so the count of 7 can't come from
        // the first builder's setting.
        ImageReader.Builder seven = AndroidApiHelper.newImageReaderBuilder(8, 8);
        AndroidApiHelper.setMaxImagesSeven(seven);
        assertEquals(7, seven.build().getMaxImages());

        SurfaceControl.Builder surface = new SurfaceControl.Builder().setName("surface");
        AndroidApiHelper.setSurfaceVisible(surface);
        // Reads the builder's private mFlags by reflection. Masking it with SurfaceControl.HIDDEN
        // must give 0, meaning setSurfaceVisible left the hidden bit clear.
        assertEquals(0, (int) ReflectionHelpers.getField(surface, "mFlags") & SurfaceControl.HIDDEN);
    }

    @Test
    public void packageManagerFlagsCarryTheirValues() {
        // Each flags object must carry exactly the value shown, so a helper that added extra bits
        // would fail here.
        assertEquals(PackageManager.GET_META_DATA, AndroidApiHelper.getApplicationInfoFlags().getValue());
        assertEquals(4096L, AndroidApiHelper.getPackageInfoFlags().getValue());
        assertEquals(PackageManager.MATCH_DEFAULT_ONLY, AndroidApiHelper.getResolveInfoFlags().getValue());
    }

    @Test
    public void chosenComponentComesFromTheChooserResult() {
        ComponentName chosen = new ComponentName("com.example.share", "com.example.share.ShareActivity");
        assertEquals(chosen, AndroidApiHelper.getChosenComponent(new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, chosen)));
        // An intent without EXTRA_CHOSEN_COMPONENT must yield null rather than throwing.
        assertNull(AndroidApiHelper.getChosenComponent(new Intent()));
    }

    @Test
    public void autoHandwritingIsTurnedOff() {
        View view = new View(RuntimeEnvironment.getApplication());
        AndroidApiHelper.disableAutoHandwriting(view);
        assertFalse(view.isAutoHandwritingEnabled());
    }

    @Test
    public void awaitFenceReturnsOnceSignalled() {
        // Has no assertion: the test passes as long as awaitFence returns and doesn't throw when
        // given an empty fence.
        AndroidApiHelper.awaitFence(SyncFence.createEmpty());
    }
}
