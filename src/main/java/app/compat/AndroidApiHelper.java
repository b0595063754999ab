/*
 * Groups single-call static wrappers over newer Android platform APIs, each fixing the arguments
 * it passes so callers need not reference those APIs or constants themselves. The methods share no
 * state and can be called in any order.
 */
package app.compat;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.HardwareBuffer;
import android.hardware.SyncFence;
import android.media.ImageReader;
import android.view.SurfaceControl;
import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import V0.BackCallbackHandler;

public abstract class AndroidApiHelper {
    /**
     * Blocks the calling thread until the fence signals, with no timeout.
     */
    public static void awaitFence(SyncFence syncFence) {
        syncFence.awaitForever();
    }

    /**
     * Uses the typed getParcelableExtra overload; the result is null when the intent carries no
     * chosen-component extra.
     */
    public static Object getChosenComponent(Intent intent) {
        return intent.getParcelableExtra("android.intent.extra.CHOSEN_COMPONENT", ComponentName.class);
    }

    /**
     * Requests application info with meta-data included.
     */
    public static PackageManager.ApplicationInfoFlags getApplicationInfoFlags() {
        return PackageManager.ApplicationInfoFlags.of((long) PackageManager.GET_META_DATA);
    }

    public static PackageManager.PackageInfoFlags getPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(PackageManager.GET_PERMISSIONS);
    }

    public static PackageManager.ResolveInfoFlags getResolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of((long) PackageManager.MATCH_DEFAULT_ONLY);
    }

    public static void disableAutoHandwriting(View view) {
        view.setAutoHandwritingEnabled(false);
    }

    /**
     * Plain cast; an object that is not an OnBackInvokedCallback throws ClassCastException.
     */
    public static OnBackInvokedCallback toBackInvokedCallback(Object obj) {
        return (OnBackInvokedCallback) obj;
    }

    /**
     * Default priority: callbacks registered with the overlay priority below are offered the back
     * event before this one.
     */
    public static void registerDefaultBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, BackCallbackHandler backCallbackHandler) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, backCallbackHandler);
    }

    public static void registerOverlayBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback onBackInvokedCallback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, onBackInvokedCallback);
    }

    /**
     * Caps how many images the reader can have acquired at once, here four; setMaxImagesSeven sets
     * seven.
     */
    public static void setMaxImagesFour(ImageReader.Builder builder) {
        builder.setMaxImages(4);
    }

    public static void setMaxImagesSeven(ImageReader.Builder builder) {
        builder.setMaxImages(7);
    }

    public static void setSurfaceVisible(SurfaceControl.Builder builder) {
        builder.setHidden(false);
    }

    /**
     * PRIVATE format buffers have no CPU-readable layout; together with the GPU-sampled usage in
     * setUsageFlags, their contents are reached through GPU sampling rather than CPU reads.
     */
    public static void setPrivateImageFormat(ImageReader.Builder builder) {
        builder.setImageFormat(ImageFormat.PRIVATE);
    }

    public static void setUsageFlags(ImageReader.Builder builder) {
        builder.setUsage(HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE);
    }

    public static ImageReader.Builder newImageReaderBuilder(int width, int height) {
        return new ImageReader.Builder(width, height);
    }

    public static void doNothing() {
    }
}
