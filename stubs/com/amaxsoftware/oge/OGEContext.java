package com.amaxsoftware.oge;

import android.content.Context;

import com.amaxsoftware.oge.objects.Scene;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the engine's context: Android's context, texture ids by name, the scene.
 */
public class OGEContext {

    private final Context context;
    private final Map<String, Integer> textures = new HashMap<>();
    private final Scene scene = new Scene();

    public OGEContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Map<String, Integer> getTextures() {
        return textures;
    }

    public Scene getScene() {
        return scene;
    }
}
