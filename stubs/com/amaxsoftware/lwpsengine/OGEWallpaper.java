/*
 * Runs frames from a main-looper handler: becoming visible posts run, which draws one frame and
 * reposts every 33 ms, and hiding or destroying removes the pending frame.
 */
package com.amaxsoftware.lwpsengine;

import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * Stand-in for the engine's wallpaper service, with no GL surface or EGL: frames run
 * on the main looper while visible.
 */
public abstract class OGEWallpaper extends WallpaperService {

    public abstract WallpaperRenderer getNewRenderer(OGEWallpaper wallpaper);

    @Override
    public Engine onCreateEngine() {
        return new OGEEngine();
    }

    public class OGEEngine extends Engine implements Runnable {

        private final Handler handler = new Handler(Looper.getMainLooper());
        private WallpaperRenderer renderer;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            renderer = getNewRenderer(OGEWallpaper.this);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            GLES20.glViewport(0, 0, width, height);
            renderer.getOgeContext().getScene().setAspect((float) width / height);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            handler.removeCallbacks(this);
            if (visible) {
                handler.post(this);
            }
        }

        @Override
        public void onDestroy() {
            handler.removeCallbacks(this);
            super.onDestroy();
        }

        @Override
        public void run() {
            renderer.onDrawFrame();
            handler.postDelayed(this, 33);
        }

        public WallpaperRenderer getRenderer() {
            return renderer;
        }
    }
}
