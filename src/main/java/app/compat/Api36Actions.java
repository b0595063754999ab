package app.compat;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Holds the accessibility actions added in SDK 36, so older platforms never resolve them.
 */
public final class Api36Actions {
    public static AccessibilityNodeInfo.AccessibilityAction create() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_EXTENDED_SELECTION;
    }
}
