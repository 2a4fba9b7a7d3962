/*
 * Tests the wallpaper under Robolectric with GL calls logged by RecordingGLES20, and provides
 * helpers that SettingsTest and Start reuse. startWallpaper drives an engine through Android's
 * callbacks, and runFrames clears the log and then advances the main looper so posted frames run.
 * The tests check which objects the scene holds, that each visible frame draws all of them and
 * that nothing is drawn once hidden, and the uniforms each drawer sets.
 */
package com.beldavan.oceanstorm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.amaxsoftware.lwpsengine.OGEWallpaper;
import com.amaxsoftware.oge.objects.SceneObject;
import com.beldavan.oceanstorm.incl.CloudsDrawer;
import com.beldavan.oceanstorm.incl.FishDrawer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingGLES20.class)
public class WallpaperTest {

    /**
     * Starts the wallpaper as Android does and runs its first frame.
     */
    static OGEWallpaper.OGEEngine startWallpaper() {
        // The callbacks must come in this order: onCreate builds the renderer that
        // onSurfaceChanged uses, and onVisibilityChanged(true) posts the first frame.
        OGEWallpaper.OGEEngine engine = (OGEWallpaper.OGEEngine) Robolectric.buildService(Wallpaper.class).create().get().onCreateEngine();
        engine.onCreate(null);
        engine.onSurfaceCreated(null);
        engine.onSurfaceChanged(null, 0, 1080, 1920);
        engine.onVisibilityChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        return engine;
    }

    static List<SceneObject> objects(OGEWallpaper.OGEEngine engine) {
        return engine.getRenderer().getOgeContext().getScene().getObjects();
    }

    static void runFrames(Duration duration) {
        // Clearing first makes counts cover only this run; the clock then advances by the
        // duration, running every frame posted in that time.
        RecordingGLES20.calls.clear();
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    static int count(String call) {
        return Collections.frequency(RecordingGLES20.calls, call);
    }

    /**
     * API caches its manager statically, and Robolectric keeps statics from test to test.
     */
    @Before
    public void forgetCachedSettings() throws Exception {
        Field settings = API.class.getDeclaredField("settings");
        settings.setAccessible(true);
        settings.set(null, null);
    }

    @Test
    public void wallpaperDrawsTheWholeSceneEachFrameWhileVisible() {
        OGEWallpaper.OGEEngine engine = startWallpaper();
        List<SceneObject> objects = objects(engine);
        List<String> read = new ArrayList<>();
        for (SceneObject object : objects) {
            read.add(object.getPart() + " " + object.getDrawer().getClass().getSimpleName());
        }
        assertEquals(List.of("null FishDrawer", "null MantaDrawer", "null CloudsDrawer", "bubbles CloudsDrawer",
                "lightings LightingDrawer", "ships FishDrawer", "rain CloudsDrawer"), read);

        runFrames(Duration.ofSeconds(1));
        // Frames repost every 33 ms, so one second runs about 30 (1000 / 33), and the bound of 25
        // is looser than that.
        assertTrue(count("clear") >= 25);
        // Each visible object draws one six-vertex quad per frame: for example, 7 objects over 30
        // frames give 210.
        assertEquals(objects.size() * count("clear"), count("draw 6"));

        engine.onVisibilityChanged(false);
        runFrames(Duration.ofSeconds(1));
        // Hiding removes the pending frame, so nothing is logged at all, not even a clear.
        assertTrue(RecordingGLES20.calls.isEmpty());
    }

    @Test
    public void drawersSetTheirUniforms() {
        List<SceneObject> objects = objects(startWallpaper());
        // 86 405 000 ms is a day plus 5 s, so a millisecond lifetime wrapped at a day reads 5000,
        // and 86 405 s wrapped at 1000 reads 405.
        ShadowSystemClock.advanceBy(Duration.ofMillis(86_405_000));
        ((FishDrawer) objects.get(0).getDrawer()).setuWaveSize(0.5f);
        CloudsDrawer.TRANSPARENCY = 0.25f;
        String[][] expected = {
                {"u_texture0=0", "u_texture1=1", "u_lifeTime=405.0", "u_waveSize=0.5"}, // fish: seconds, wrapped at 1000 s
                {"u_texture0=0", "u_lifeTime=405.0"}, // manta, one texture
                {"u_transparency=0.25"}, // clouds
                {}, {"lifeTime=5000.0"}}; // bubbles, lightning: milliseconds, wrapped at a day
        for (int i = 0; i < expected.length; i++) {
            RecordingGLES20.calls.clear();
            // Drawers are called directly, bypassing Scene.draw.
            objects.get(i).getDrawer().draw(objects.get(i));
            assertTrue(RecordingGLES20.calls.containsAll(List.of(expected[i])));
            assertEquals(1, count("draw 6"));
            assertEquals(i == 0, RecordingGLES20.calls.contains("u_texture1=1"));
        }
        CloudsDrawer.TRANSPARENCY = 0.75f;
    }
}
