/*
 * Walks through the app as a user would, printing and saving what it sees rather than asserting.
 * It opens the launcher, clicks Settings, and opens the started activity, then runs the wallpaper
 * for three simulated seconds and prints frame and draw counts. It also prints each object's part,
 * drawer and visibility.
 */
package com.beldavan.oceanstorm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import com.amaxsoftware.lwpsengine.OGEWallpaper;
import com.amaxsoftware.oge.objects.SceneObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The app's start under Robolectric, doing Android's part only: see README.md.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = RecordingGLES20.class)
public class Start {

    @Test
    public void start() throws Exception {
        Activity launcher = show(Robolectric.buildActivity(Launcher.class), "launcher");
        ((ViewGroup) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        // The class comes from the started intent, so the screen shown is the one the button
        // really starts.
        show(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent), "settings");

        OGEWallpaper.OGEEngine engine = WallpaperTest.startWallpaper();
        WallpaperTest.runFrames(Duration.ofSeconds(3));
        // Each frame clears once, so clears count frames, while "draw 6" counts objects drawn over
        // all frames.
        System.out.println("wallpaper: " + WallpaperTest.count("clear") + " frames, " + WallpaperTest.count("draw 6") + " objects drawn");
        for (SceneObject object : WallpaperTest.objects(engine)) {
            System.out.println("  part " + object.getPart() + ", " + object.getDrawer().getClass().getSimpleName() + (object.isVisible() ? ", visible" : ", hidden"));
        }
    }

    private static Activity show(ActivityController<? extends Activity> controller, String name) throws Exception {
        View view = controller.setup().get().getWindow().getDecorView();
        // Runs whatever setup posted to the main looper, so the tree that is printed and drawn is
        // settled.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(name + " screen:");
        print(view);
        // Bitmap.createBitmap throws on a zero width or height, so the decor view must already be
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so a target folder must already exist.
        try (OutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return controller.get();
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            boolean checked = view instanceof Checkable && ((Checkable) view).isChecked();
            System.out.println("  " + ((TextView) view).getText() + (checked ? "[x]" : "") + (view.isEnabled() ? "" : " (locked)"));
        }
        // The loop condition doubles as the type check, so leaf views end the recursion.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
