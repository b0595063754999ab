/*
 * Answers method calls that act on a WebView found by its integer identifier through
 * WebViewLookup. The mode fixed at construction chooses one of two call sets: tap, which builds a
 * synthetic finger down and up pair and dispatches it to the view, or pause and resume, which
 * toggle the view's lifecycle and JavaScript timers. Each path looks up the WebView from the
 * webviewIdentifier argument and reports no_webview if it cannot be found, and every handled call
 * answers exactly once through the MethodResult.
 */
package app.webview;

import android.os.SystemClock;
import android.util.Log;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.webkit.WebView;

import f1.MethodResult;

import g1.MethodCall;
import g1.MethodCallHandler;

import p1.WebViewLookup;

import W0.PluginContext;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewCallHandler implements MethodCallHandler {
    /**
     * Context passed to WebViewLookup to resolve identifiers to WebView instances.
     */
    public final PluginContext pluginContext;
    public final int mode;

    public WebViewCallHandler(PluginContext pluginContext, int mode) {
        this.mode = mode;
        this.pluginContext = pluginContext;
    }

    // Mode 0 synthesizes a tap on a WebView; any other mode pauses or resumes one.
    @Override // g1.MethodCallHandler
    public final void onMethodCall(MethodCall methodCall, MethodResult methodResult) {
        Long l;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(methodCall, "call");
                // In tap mode any method name other than tap is answered with notImplemented
                // before arguments are read.
                if (!Intrinsics.areEqual(methodCall.method, "tap")) {
                    methodResult.notImplemented();
                    break;
                } else {
                    // The identifier is read as an Integer and widened to Long; a missing argument
                    // leaves it null, which takes the not-found branch below.
                    Integer num = (Integer) methodCall.argument("webviewIdentifier");
                    if (num != null) {
                        l = Long.valueOf(num.intValue());
                    } else {
                        l = null;
                    }
                    Double d = (Double) methodCall.argument("x");
                    // A missing coordinate defaults to 0.0, so omitting both taps the view's
                    // top-left corner.
                    double cssX = d != null ? d.doubleValue() : 0.0d;
                    Double d2 = (Double) methodCall.argument("y");
                    double cssY = d2 != null ? d2.doubleValue() : 0.0d;
                    WebView webView = l != null ? WebViewLookup.findWebView(this.pluginContext, l) : null;
                    if (webView == null) {
                        Log.e("WVTAP", "webview not found, identifier=" + l);
                        methodResult.error("no_webview", "WebView not found", null);
                        break;
                    } else {
                        float density = webView.getResources().getDisplayMetrics().density;
                        float scale = webView.getScale();
                        int[] location = new int[2];
                        webView.getLocationOnScreen(location);
                        // CSS pixels are scaled by density and page zoom into the view's own
                        // coordinates, which dispatchTouchEvent expects; the on-screen position is
                        // only logged. For example, x = 10 with density 3 and scale 1 gives 30.
                        float screenX = ((float) cssX) * density * scale;
                        float screenY = ((float) cssY) * density * scale;
                        // Both events share this time as their down time, and the up event is
                        // stamped 60 ms later so the pair reads as a short tap.
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // One pointer with id 0 and finger tool type, reused for both events.
                        MotionEvent.PointerProperties[] pointerPropertiesArr = {new MotionEvent.PointerProperties()};
                        pointerPropertiesArr[0].id = 0;
                        pointerPropertiesArr[0].toolType = MotionEvent.TOOL_TYPE_FINGER;
                        MotionEvent.PointerCoords[] pointerCoordsArr = {new MotionEvent.PointerCoords()};
                        pointerCoordsArr[0].x = screenX;
                        pointerCoordsArr[0].y = screenY;
                        pointerCoordsArr[0].pressure = 1.0f;
                        pointerCoordsArr[0].size = 1.0f;
                        // Arguments after the coordinates: meta and button state 0, x and y
                        // precision 1, device id 0, edge flags 0, touchscreen source, flags 0.
                        MotionEvent down = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_DOWN, 1, pointerPropertiesArr, pointerCoordsArr, 0, 0, 1.0f, 1.0f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
                        MotionEvent up = MotionEvent.obtain(uptimeMillis, uptimeMillis + 60, MotionEvent.ACTION_UP, 1, pointerPropertiesArr, pointerCoordsArr, 0, 0, 1.0f, 1.0f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
                        Log.i("WVTAP", "dispatch tap css(" + cssX + "," + cssY + ") screen(" + screenX + "," + screenY + ") density=" + density + " scale=" + scale + " loc=(" + location[0] + "," + location[1] + ")");
                        // Down must be dispatched before up; the consumed results are only logged,
                        // and the call reports success either way.
                        boolean downConsumed = webView.dispatchTouchEvent(down);
                        boolean upConsumed = webView.dispatchTouchEvent(up);
                        StringBuilder sb = new StringBuilder("dispatch consumed: down=");
                        sb.append(downConsumed);
                        sb.append(" up=");
                        sb.append(upConsumed);
                        Log.i("WVTAP", sb.toString());
                        // Both events go back to the pool and must not be touched afterwards.
                        down.recycle();
                        up.recycle();
                        methodResult.success(Boolean.TRUE);
                        break;
                    }
                }
            default:
                Intrinsics.checkNotNullParameter(methodCall, "call");
                // The lookup happens before the method name is checked, so an unknown method with
                // a bad identifier gets no_webview rather than notImplemented.
                Integer num2 = (Integer) methodCall.argument("webviewIdentifier");
                if (num2 != null) {
                    l = Long.valueOf(num2.intValue());
                } else {
                    l = null;
                }
                WebView lifecycleWebView = l != null ? WebViewLookup.findWebView(this.pluginContext, l) : null;
                if (lifecycleWebView == null) {
                    Log.e("WVLIFECYCLE", "webview not found, identifier=" + l);
                    methodResult.error("no_webview", "WebView not found", null);
                    break;
                } else {
                    String str = methodCall.method;
                    if (Intrinsics.areEqual(str, "pause")) {
                        lifecycleWebView.onPause();
                        // pauseTimers pauses timers for every WebView in the process, not just
                        // this one.
                        lifecycleWebView.pauseTimers();
                        methodResult.success(Boolean.TRUE);
                        break;
                    } else if (Intrinsics.areEqual(str, "resume")) {
                        // Resume undoes pause in reverse order: timers first, then the view.
                        lifecycleWebView.resumeTimers();
                        lifecycleWebView.onResume();
                        methodResult.success(Boolean.TRUE);
                        break;
                    } else {
                        methodResult.notImplemented();
                        break;
                    }
                }
        }
    }
}
