/*
 * Drives MainActivity's WebView tap and lifecycle method channels through the PluginContext
 * engine, the way the Dart side calls them, and records what reaches a WebView subclass. Setup
 * launches MainActivity, makes the recording WebView its content and registers it under identifier
 * 7. send packs name-value pairs into a MethodCall and returns the handler's answer as text.
 */
package com.bralerex.pokedex_flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.webkit.WebView;

import f1.MethodResult;
import g1.MethodCall;
import W0.PluginContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Sends calls to MainActivity's WebView channels as the Dart side does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class WebViewChannelsTest {
    static class RecordingWebView extends WebView {
        final List<String> calls = new ArrayList<>();
        final List<MotionEvent> events = new ArrayList<>();

        RecordingWebView(Context context) {
            super(context);
        }

        /**
         * Fixed at 1.5 so the tap test can compute the expected coordinates, which include this
         * factor.
         */
        @Override public float getScale() { return 1.5f; }
        /**
         * Keeps a copy of each event made with obtain, not the dispatched object itself, and
         * returns the true that add gives for a list.
         */
        @Override public boolean dispatchTouchEvent(MotionEvent event) { return events.add(MotionEvent.obtain(event)); }
        @Override public void onPause() { calls.add("onPause"); }
        @Override public void pauseTimers() { calls.add("pauseTimers"); }
        @Override public void resumeTimers() { calls.add("resumeTimers"); }
        @Override public void onResume() { calls.add("onResume"); }
    }

    static class Answer implements MethodResult {
        /**
         * Holds only the last answer, as a short string that tests compare directly.
         */
        String text;

        @Override public void success(Object result) { text = "success " + result; }
        @Override public void error(String errorCode, String errorMessage, Object errorDetails) { text = "error " + errorCode; }
        @Override public void notImplemented() { text = "notImplemented"; }
    }

    PluginContext engine;
    RecordingWebView webView;

    @Before
    public void launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        webView = new RecordingWebView(activity);
        activity.setContentView(webView);
        // Idles the main looper so work posted by setContentView runs before any test starts.
        shadowOf(Looper.getMainLooper()).idle();
        engine = activity.getFlutterEngine();
        // The map key is the Long 7, while the tests pass the int 7, so the handler must convert
        // the argument to Long for the lookup to find this view.
        engine.webViews.put(7L, webView);
    }

    String send(String channel, String method, Object... arguments) {
        Map<String, Object> map = new HashMap<>();
        // Arguments alternate between key and value, so an odd count throws
        // ArrayIndexOutOfBoundsException when it reads the value after the last key.
        for (int i = 0; i < arguments.length; i += 2) {
            map.put((String) arguments[i], arguments[i + 1]);
        }
        Answer answer = new Answer();
        engine.send(channel, new MethodCall(method, map), answer);
        return answer.text;
    }

    @Test
    public void tapDispatchesDownAndUpAtTheScaledPointInTheView() {
        assertEquals("success true", send(MainActivity.WEBVIEW_TAP_CHANNEL, "tap", "webviewIdentifier", 7, "x", 10.0, "y", 20.0));

        int[] location = new int[2];
        webView.getLocationOnScreen(location);
        // The view sits below the screen's top edge, yet the expected points carry no such offset,
        // so the dispatched coordinates are relative to the view, not the screen.
        assertTrue(location[1] > 0);
        assertEquals(2, webView.events.size());
        assertEquals(MotionEvent.ACTION_DOWN, webView.events.get(0).getAction());
        assertEquals(MotionEvent.ACTION_UP, webView.events.get(1).getAction());
        for (MotionEvent event : webView.events) {
            // xxhdpi gives a density of 3, so a logical x of 10 becomes 10 × 3 × 1.5 = 45 pixels
            // and a y of 20 becomes 90.
            assertEquals(10 * 3 * 1.5f, event.getX(), 0.01f);
            assertEquals(20 * 3 * 1.5f, event.getY(), 0.01f);
        }
    }

    @Test
    public void pauseAndResumeDriveTheWebView() {
        assertEquals("success true", send(MainActivity.WEBVIEW_LIFECYCLE_CHANNEL, "pause", "webviewIdentifier", 7));
        assertEquals("success true", send(MainActivity.WEBVIEW_LIFECYCLE_CHANNEL, "resume", "webviewIdentifier", 7));
        // Pause must call onPause before pauseTimers, and resume must call resumeTimers before
        // onResume, in exactly this order.
        assertEquals(List.of("onPause", "pauseTimers", "resumeTimers", "onResume"), webView.calls);
    }

    @Test
    public void unknownWebViewsAndMethodsAreRefused() {
        assertEquals("error no_webview", send(MainActivity.WEBVIEW_TAP_CHANNEL, "tap", "webviewIdentifier", 8, "x", 1.0, "y", 1.0));
        // A missing identifier is treated like an unknown one and answers no_webview instead of
        // throwing.
        assertEquals("error no_webview", send(MainActivity.WEBVIEW_TAP_CHANNEL, "tap", "x", 1.0, "y", 1.0));
        assertEquals("notImplemented", send(MainActivity.WEBVIEW_TAP_CHANNEL, "press", "webviewIdentifier", 7));
        // The WebView is looked up before the method is checked: an unknown method with an unknown
        // id answers no_webview, but with id 7 it answers notImplemented.
        assertEquals("error no_webview", send(MainActivity.WEBVIEW_LIFECYCLE_CHANNEL, "stop", "webviewIdentifier", 8));
        assertEquals("notImplemented", send(MainActivity.WEBVIEW_LIFECYCLE_CHANNEL, "stop", "webviewIdentifier", 7));
        // Refused calls must leave the WebView untouched, with no touch events and no lifecycle
        // calls.
        assertTrue(webView.events.isEmpty() && webView.calls.isEmpty());
    }
}
