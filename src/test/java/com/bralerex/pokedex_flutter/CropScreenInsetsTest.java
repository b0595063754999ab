/*
 * Checks that uCrop's crop screen, and only that screen, gets system-bar padding. Each test
 * launches an activity, dispatches made-up system-bar insets to its content view, then reads the
 * view's padding and the insets that come back.
 */
package com.bralerex.pokedex_flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CropScreenInsetsTest {
    /**
     * Four different values, so padding applied to the wrong side or taken from the wrong inset
     * shows up as a mismatch.
     */
    static final Insets BARS = Insets.of(12, 63, 24, 126);

    @Before
    public void launchMainActivity() {
        // Resets MainActivity's static callbacksRegistered flag, which outlives each activity, so
        // every test's launch starts with it false.
        MainActivity.callbacksRegistered = false;
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    static View contentAfterInsets(Class<? extends Activity> type, WindowInsets[] answer) {
        View content = Robolectric.buildActivity(type).setup().get().findViewById(android.R.id.content);
        WindowInsets insets = new WindowInsets.Builder().setInsets(WindowInsets.Type.systemBars(), BARS).build();
        answer[0] = content.dispatchApplyWindowInsets(insets);
        return content;
    }

    @Test
    public void cropScreenIsPaddedBySystemBars() {
        WindowInsets[] answer = new WindowInsets[1];
        View content = contentAfterInsets(UCropActivity.class, answer);
        assertEquals(BARS, Insets.of(content.getPaddingLeft(), content.getPaddingTop(), content.getPaddingRight(), content.getPaddingBottom()));
        // The insets must come back unconsumed and unchanged, so views below the content still see
        // the full system bars after the padding is applied.
        assertFalse(answer[0].isConsumed());
        assertEquals(BARS, answer[0].getInsets(WindowInsets.Type.systemBars()));
    }

    @Test
    public void otherActivitiesAreNotPadded() {
        View content = contentAfterInsets(MainActivity.class, new WindowInsets[1]);
        // Only top plus bottom is checked; any system-bar padding there would make the sum
        // nonzero, since BARS gives 63 + 126 = 189.
        assertEquals(0, content.getPaddingTop() + content.getPaddingBottom());
    }
}
