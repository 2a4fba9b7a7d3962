/*
 * Wallpaper entry point that creates a Renderer, passing the wallpaper itself as both its context
 * and its owner.
 */
package com.beldavan.oceanstorm;

import com.amaxsoftware.lwpsengine.OGEWallpaper;
import com.amaxsoftware.lwpsengine.WallpaperRenderer;

public class Wallpaper extends OGEWallpaper {

    @Override
    public WallpaperRenderer getNewRenderer(OGEWallpaper wallpaper) {
        return new Renderer(wallpaper, wallpaper);
    }

}
