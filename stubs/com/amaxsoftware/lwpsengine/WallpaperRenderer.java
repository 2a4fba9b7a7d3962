/*
 * Initializes once on the first frame, then updates, clears and draws the scene each frame.
 */
package com.amaxsoftware.lwpsengine;

import android.content.Context;
import android.opengl.GLES20;

import com.amaxsoftware.oge.OGEContext;

/**
 * Stand-in for the engine's wallpaper renderer, with no GL surface.
 */
public abstract class WallpaperRenderer {

    private final Context context;
    private final OGEContext ogeContext;
    private boolean initialized;

    public WallpaperRenderer(Context context, OGEWallpaper wallpaper) {
        this.context = context;
        ogeContext = new OGEContext(context);
    }

    public abstract void initialize(OGEContext ogeContext);

    public abstract void update();

    public void onDrawFrame() {
        if (!initialized) {
            initialize(ogeContext);
            initialized = true;
        }
        update();
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        ogeContext.getScene().draw();
    }

    public Context getContext() {
        return context;
    }

    public OGEContext getOgeContext() {
        return ogeContext;
    }
}
