/*
 * Builds the launcher activity under Robolectric and checks its two button labels and the app name
 * string. It then checks that clicking the buttons starts the Settings activity and the
 * live-wallpaper picker aimed at this app's Wallpaper service.
 */
package com.beldavan.oceanstorm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void buttonsOpenThePickerWithThisWallpaperAndTheSettings() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ViewGroup layout = (ViewGroup) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        // Buttons are taken by position: index 0 must be the picker and index 1 the settings
        // button, so reordering the views breaks this test.
        Button picker = (Button) layout.getChildAt(0);
        Button settings = (Button) layout.getChildAt(1);
        assertEquals("Set wallpaper", picker.getText().toString());
        assertEquals("Settings", settings.getText().toString());
        assertEquals("Ocean Storm", launcher.getString(R.string.WallpaperName));

        settings.performClick();
        // getNextStartedActivity removes intents in the order they were started, so the settings
        // click is checked before the picker is clicked.
        assertEquals(Settings.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());

        picker.performClick();
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
        assertEquals(new ComponentName(launcher, Wallpaper.class), intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }
}
