/*
 * Application-wide activity lifecycle listener whose only effect is in onActivityCreated: when the
 * created activity is the uCrop crop screen and the device runs SDK 35 or later, it attaches a
 * WindowInsetsPadder to the activity's content view and asks for insets to be applied. All other
 * callbacks only check their parameters for null. The MainActivity passed in is held in a field
 * but not read by these callbacks.
 */
package app.webview;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.bralerex.pokedex_flutter.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LifecycleInsetsCallbacks implements Application.ActivityLifecycleCallbacks {
    public final MainActivity activity;

    public LifecycleInsetsCallbacks(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    // Pads the crop screen's content by the system bars on SDK 35 and later.
    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        View content;
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Matching by class name string needs no compile-time reference to the crop library, but a
        // subclass with another name does not match.
        String name = activity.getClass().getName();
        // The && chain stops early, so findViewById runs only for the crop screen on SDK 35 and
        // later, and a null content view is skipped.
        if (name.equals("com.yalantis.ucrop.UCropActivity") && Build.VERSION.SDK_INT >= 35 && (content = activity.findViewById(android.R.id.content)) != null) {
            content.setOnApplyWindowInsetsListener(new WindowInsetsPadder());
            // Requests a new insets pass so the listener runs even if insets were already
            // dispatched before it was attached.
            content.requestApplyInsets();
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
