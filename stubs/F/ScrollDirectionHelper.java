// Stand-in for the library helper that holds the SDK 34 scroll-in-direction action.
package F;

import android.view.accessibility.AccessibilityNodeInfo;

public final class ScrollDirectionHelper {
    public static AccessibilityNodeInfo.AccessibilityAction scrollInDirectionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }
}
