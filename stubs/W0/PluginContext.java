// Stand-in for the Flutter engine, which renders the app's screens and can't run here. It keeps
// the method channels' handlers and the WebView plugin's WebViews under their identifiers.
package W0;

import android.webkit.WebView;

import f1.MethodResult;

import g1.MethodCall;
import g1.MethodCallHandler;

import java.util.HashMap;
import java.util.Map;

public final class PluginContext {
    public final Map<Long, WebView> webViews = new HashMap<>();
    private final Map<String, MethodCallHandler> handlers = new HashMap<>();

    public void setMethodCallHandler(String channel, MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    /** Delivers a call that the Dart side sent on channel to that channel's handler. */
    public void send(String channel, MethodCall call, MethodResult result) {
        MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(call, result);
        }
    }
}
