/*
 * Checks that launching MainActivity copies the native Setting and app_prefs SharedPreferences
 * into FlutterSharedPreferences under keys prefixed with flutter. The launch also adds renamed
 * copies of some settings, records migration markers and counts launches. Robolectric gives each
 * test fresh preferences, so each test seeds its own.
 */
package com.bralerex.pokedex_flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void launchMovesNativeSettingsIntoFlutterPreferences() {
        // Seeds one value of each type the copy must preserve: boolean, int and string here, then
        // long and float in the next store.
        prefs("Setting").edit().putBoolean("ISDARKTHEME", true).putInt("GEN", 5).putString("lang", "ko").commit();
        prefs("app_prefs").edit().putLong("user_id", 42L).putFloat("volume", 0.5f).commit();

        Robolectric.buildActivity(MainActivity.class).setup();

        Map<String, ?> flutter = prefs("FlutterSharedPreferences").getAll();
        assertEquals(true, flutter.get("flutter.ISDARKTHEME"));
        assertEquals(5, flutter.get("flutter.GEN"));
        assertEquals("ko", flutter.get("flutter.lang"));
        assertEquals(0.5f, flutter.get("flutter.volume"));
        // ISDARKTHEME and GEN also appear under new names, isDarkMode and defaultSkillVersion,
        // alongside their prefixed copies.
        assertEquals(true, flutter.get("flutter.isDarkMode"));
        assertEquals(5, flutter.get("flutter.defaultSkillVersion"));
        // The long 42 comes back as an Integer equal to 42, so user_id is narrowed to int when
        // copied, while volume keeps its float type.
        assertEquals(42, flutter.get("flutter.user_id"));
        // The two migration markers carry no flutter. prefix, unlike every copied key.
        assertEquals(true, flutter.get("migrated_from_native"));
        assertEquals(true, flutter.get("migrated_app_prefs"));
        // The open count is stored as a long and is 1 after the first launch.
        assertEquals(1L, flutter.get("flutter.app_open_count"));
    }

    @Test
    public void existingFlutterKeysStayAndASecondLaunchOnlyCounts() {
        // Keys Flutter already has must win over native values: lang stays en and isDarkMode stays
        // false even though Setting holds ko and true.
        prefs("FlutterSharedPreferences").edit().putString("flutter.lang", "en").putBoolean("flutter.isDarkMode", false).commit();
        prefs("Setting").edit().putBoolean("ISDARKTHEME", true).putString("lang", "ko").commit();

        Robolectric.buildActivity(MainActivity.class).setup();
        // Keys added after the first launch are not copied on the second, so each store migrates
        // only once; only app_open_count still changes, going from 1 to 2.
        prefs("Setting").edit().putString("added", "later").commit();
        prefs("app_prefs").edit().putString("added", "later").commit();
        Robolectric.buildActivity(MainActivity.class).setup();

        SharedPreferences flutter = prefs("FlutterSharedPreferences");
        assertEquals("en", flutter.getString("flutter.lang", null));
        assertFalse(flutter.getBoolean("flutter.isDarkMode", true));
        assertTrue(flutter.getBoolean("flutter.ISDARKTHEME", false));
        assertFalse(flutter.contains("flutter.added"));
        assertEquals(2L, flutter.getLong("flutter.app_open_count", 0));
    }
}
