// Stand-in for the WebView plugin's lookup of a WebView by its identifier.
package p1;

import android.webkit.WebView;

import W0.PluginContext;

public final class WebViewLookup {
    public static WebView findWebView(PluginContext pluginContext, Long identifier) {
        return pluginContext.webViews.get(identifier);
    }
}
