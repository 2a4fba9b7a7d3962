package com.amaxsoftware.oge.objects.sprite;

import com.amaxsoftware.oge.objects.IDrawer;
import com.amaxsoftware.oge.objects.Scene;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.resources.models.Model;
import com.amaxsoftware.oge.utils.Parameters;

/**
 * Stand-in for the engine's sprite: a scene object with one texture.
 */
public class Sprite extends SceneObject {

    public Sprite(Scene scene, Model model, IDrawer drawer, String part, Parameters parameters) {
        super(scene, model, drawer, part, parameters);
    }

    public int getTexture() {
        return getModel().getUsedTextures()[0];
    }
}
