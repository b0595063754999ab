/*
 * Checks AccessibilityActionCompat under Robolectric. Its static table must pair each scroll
 * entry's actionId with the matching platform AccessibilityAction. toString must name the platform
 * constant or fall back to the action's label. Equality and hashing must go by the platform action
 * alone. The tests only read shared static entries and build fresh instances, so they don't depend
 * on run order.
 */
package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccessibilityActionCompatTest {
    @Test
    public void tableCarriesThePlatformScrollActions() {
        assertEquals(4096, AccessibilityActionCompat.scrollForward.actionId);
        assertEquals(AccessibilityAction.ACTION_SCROLL_FORWARD, AccessibilityActionCompat.scrollForward.platformAction);
        assertEquals(8192, AccessibilityActionCompat.scrollBackward.actionId);
        assertEquals(AccessibilityAction.ACTION_SCROLL_BACKWARD, AccessibilityActionCompat.scrollBackward.platformAction);
        assertEquals(android.R.id.accessibilityActionScrollUp, AccessibilityActionCompat.scrollUp.actionId);
        assertEquals(AccessibilityAction.ACTION_SCROLL_UP, AccessibilityActionCompat.scrollUp.platformAction);
        assertEquals(android.R.id.accessibilityActionScrollDown, AccessibilityActionCompat.scrollDown.actionId);
        assertEquals(AccessibilityAction.ACTION_SCROLL_DOWN, AccessibilityActionCompat.scrollDown.platformAction);
    }

    @Test
    public void toStringNamesThePlatformConstantThenTheLabel() throws Exception {
        assertEquals("AccessibilityActionCompat: ACTION_SCROLL_UP", AccessibilityActionCompat.scrollUp.toString());
        // Counts the ACTION_ constants found by reflection, so the final check proves the loop
        // actually ran over the platform's list and didn't pass on an empty one.
        int named = 0;
        for (Field field : AccessibilityAction.class.getFields()) {
            if (field.getType() == AccessibilityAction.class && field.getName().startsWith("ACTION_")) {
                AccessibilityAction action = (AccessibilityAction) field.get(null);
                // Each constant is wrapped with its own id and a null third argument, and toString
                // must give back exactly the field's name, e.g. ACTION_SCROLL_UP.
                assertEquals("AccessibilityActionCompat: " + field.getName(), new AccessibilityActionCompat(action, action.getId(), null).toString());
                named++;
            }
        }
        assertTrue(named >= 44);
        assertEquals("AccessibilityActionCompat: ACTION_SET_EXTENDED_SELECTION", new AccessibilityActionCompat(null, 16908383, null).toString());
        // An id outside the table that comes with a platform action reports that action's label,
        // Zoom. The next check shows that the same id 77 without a platform action gives
        // ACTION_UNKNOWN.
        assertEquals("AccessibilityActionCompat: Zoom", new AccessibilityActionCompat(new AccessibilityAction(77, "Zoom"), 77, null).toString());
        assertEquals("AccessibilityActionCompat: ACTION_UNKNOWN", new AccessibilityActionCompat(null, 77, null).toString());
    }

    @Test
    public void equalityFollowsThePlatformActionAlone() {
        // Built with id 1 instead of the scroll-up id, yet expected to be equal to scrollUp with
        // the same hash, so actionId takes no part in equals or hashCode.
        AccessibilityActionCompat other = new AccessibilityActionCompat(AccessibilityAction.ACTION_SCROLL_UP, 1, null);
        assertEquals(AccessibilityActionCompat.scrollUp, other);
        assertEquals(AccessibilityActionCompat.scrollUp.hashCode(), other.hashCode());
        assertNotEquals(AccessibilityActionCompat.scrollDown, other);
    }
}
