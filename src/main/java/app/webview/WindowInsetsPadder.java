package app.webview;

import D1.Intrinsics;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

import com.bralerex.pokedex_flutter.MainActivity;

/**
 * Pads the view by the system-bar insets, replacing any padding it already had.
 */
public final class WindowInsetsPadder implements View.OnApplyWindowInsetsListener {
    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        boolean registered = MainActivity.callbacksRegistered;
        Intrinsics.e("v", view);
        Intrinsics.e("insets", windowInsets);
        Insets insets = windowInsets.getInsets(WindowInsets.Type.systemBars());
        Intrinsics.d("getInsets(...)", insets);
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        // Returns the insets unconsumed, so child views still receive them.
        return windowInsets;
    }
}
