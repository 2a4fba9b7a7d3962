/*
 * The model matrix is fixed at construction, translated by x, y, z and then scaled uniformly; the
 * lifetime counts uptime milliseconds from construction.
 */
package com.amaxsoftware.oge.objects;

import android.opengl.Matrix;
import android.os.SystemClock;

import com.amaxsoftware.oge.resources.models.Model;
import com.amaxsoftware.oge.utils.Parameters;

/**
 * Stand-in for the engine's scene object: a model placed by x, y, z and scale.
 */
public class SceneObject {

    private final Scene scene;
    private final Model model;
    private final IDrawer drawer;
    private final String part;
    private final float[] modelMatrix = new float[16];
    private final long createdAt = SystemClock.uptimeMillis();
    private boolean visible = true;

    public SceneObject(Scene scene, Model model, IDrawer drawer, String part, Parameters parameters) {
        this.scene = scene;
        this.model = model;
        this.drawer = drawer;
        this.part = part;
        float scale = parameters.getFloat("scale", 1);
        Matrix.setIdentityM(modelMatrix, 0);
        Matrix.translateM(modelMatrix, 0, parameters.getFloat("x", 0), parameters.getFloat("y", 0), parameters.getFloat("z", 0));
        Matrix.scaleM(modelMatrix, 0, scale, scale, scale);
    }

    /**
     * Milliseconds since the object was created.
     */
    public long getLifeTime() {
        return SystemClock.uptimeMillis() - createdAt;
    }

    public Scene getScene() {
        return scene;
    }

    public Model getModel() {
        return model;
    }

    public IDrawer getDrawer() {
        return drawer;
    }

    public String getPart() {
        return part;
    }

    public float[] getModelMatrix() {
        return modelMatrix;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
