/*
 * Wallpaper renderer that builds its scene once from XML assets and scene resource directories,
 * and on every update pushes the current user settings into the engine context.
 */
package com.beldavan.oceanstorm;

import android.content.Context;

import com.amaxsoftware.lwpsengine.OGEWallpaper;
import com.amaxsoftware.lwpsengine.WallpaperRenderer;
import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.configuration.ConfigurationReader;

public class Renderer extends WallpaperRenderer {

    public Renderer(Context context, OGEWallpaper wallpaper) {
        super(context, wallpaper);
    }

    @Override
    public void initialize(OGEContext ogeContext) {
        ConfigurationReader reader = new ConfigurationReader(ogeContext);

        reader.readContextConfigurationFromAssets("context.xml");
        reader.readResourcesConfigurationFromAssets("resources.xml");
        reader.readSceneConfigurationFromAssets("scene.xml");
        reader.readResourcesSceneDir("bubbles");
        reader.readResourcesSceneDir("lightings");
        reader.readResourcesSceneDir("ships");
        reader.readResourcesSceneDir("rain");

    }

    @Override
    public void update() {
        // The settings come from the shared API singleton, so the first update can also trigger
        // the one-time settings load.
        API.getSettings(getContext()).apply(getOgeContext());
    }

}
