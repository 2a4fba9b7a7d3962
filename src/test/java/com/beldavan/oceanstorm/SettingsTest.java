/*
 * Checks the settings screen against a running wallpaper: the screen lists the parts with the
 * pro-only one locked, and a tap changes the shared manager, which the wallpaper's next frames
 * follow. A pro-only setting stays at its default until the work type is PRO.
 */
package com.beldavan.oceanstorm;

import static com.beldavan.oceanstorm.WallpaperTest.count;
import static com.beldavan.oceanstorm.WallpaperTest.runFrames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.preference.CheckBoxPreference;
import android.preference.PreferenceScreen;
import android.widget.ListView;

import com.amaxsoftware.lwpsengine.EWorkType;
import com.amaxsoftware.lwpsengine.OGEWallpaper;
import com.amaxsoftware.lwpsengine.settings.SettingsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingGLES20.class)
public class SettingsTest {

    /**
     * Taps a setting in the list of a Settings screen; gives it as a new screen shows it.
     */
    private static CheckBoxPreference tap(int position) {
        ListView list = Robolectric.buildActivity(Settings.class).setup().get().getListView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
        // A second Settings activity is built so the returned box shows the value read back from
        // the manager rather than the tapped box's own state.
        return (CheckBoxPreference) Robolectric.buildActivity(Settings.class).setup().get().getPreferenceScreen().getPreference(position);
    }

    @Before
    public void forgetCachedSettings() throws Exception {
        // Reuses WallpaperTest's reset so a manager cached by an earlier test does not carry over.
        new WallpaperTest().forgetCachedSettings();
    }

    @Test
    public void aChangeIsKeptAndReachesTheRunningWallpaper() {
        OGEWallpaper.OGEEngine engine = WallpaperTest.startWallpaper();
        int objects = WallpaperTest.objects(engine).size();
        PreferenceScreen screen = Robolectric.buildActivity(Settings.class).setup().get().getPreferenceScreen();
        String titles = "";
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            titles += screen.getPreference(i).getTitle() + (screen.getPreference(i).isEnabled() ? " " : " (locked) ");
        }
        assertEquals("Bubbles Lightning (locked) Ships Rain ", titles);
        // The wallpaper and the settings screen must share one manager, or a tap could not reach
        // the running scene.
        assertSame(API.getSettings(engine.getRenderer().getContext()), API.getSettings(RuntimeEnvironment.getApplication()));

        // Unchecking Bubbles hides its one object, so each frame (one clear) draws one quad fewer:
        // with 7 objects over 3 frames that gives 6 × 3 = 18 "draw 6".
        assertFalse(tap(0).isChecked());
        runFrames(Duration.ofMillis(100));
        // At least one frame must have run, or the equality below would hold as 0 = 0.
        assertTrue(count("clear") > 0);
        assertEquals((objects - 1) * count("clear"), count("draw 6"));

        tap(0);
        runFrames(Duration.ofMillis(100));
        assertEquals(objects * count("clear"), count("draw 6"));
    }

    @Test
    public void proOnlySettingIsLockedAtItsDefaultOutsideThePro() {
        SettingsManager manager = API.getSettings(RuntimeEnvironment.getApplication());
        SettingsManager.Setting lightings = manager.getSettings().get(1);
        // While locked, setValue is ignored, so both the box and the manager still show the
        // default, true.
        manager.setValue(lightings, false);
        assertTrue(tap(1).isChecked());
        assertTrue(manager.getValue(lightings));

        // Under PRO the box is enabled, so the tap now unchecks it.
        manager.setWorkType(EWorkType.PRO);
        assertFalse(tap(1).isChecked());
        assertFalse(manager.getValue(lightings));
    }
}
