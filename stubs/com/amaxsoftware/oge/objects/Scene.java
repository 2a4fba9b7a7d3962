/*
 * Draws objects in insertion order, skipping hidden ones; setCamera aims the view at the origin
 * and rebuilds the projection with the current aspect.
 */
package com.amaxsoftware.oge.objects;

import android.opengl.Matrix;

import com.amaxsoftware.oge.utils.Parameters;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the engine's scene: objects in named parts, and the camera's matrices.
 */
public class Scene {

    private final List<SceneObject> objects = new ArrayList<>();
    private final float[] viewMatrix = new float[16];
    private final float[] projectionMatrix = new float[16];
    private Parameters camera = new Parameters("camera");
    private float aspect = 1;

    public void setCamera(Parameters camera) {
        this.camera = camera;
        Matrix.setLookAtM(viewMatrix, 0, camera.getFloat("x", 0), camera.getFloat("y", 0), camera.getFloat("z", 5), 0, 0, 0, 0, 1, 0);
        setAspect(aspect);
    }

    public void setAspect(float aspect) {
        this.aspect = aspect;
        Matrix.perspectiveM(projectionMatrix, 0, camera.getFloat("fov", 45), aspect, camera.getFloat("near", 0.1f), camera.getFloat("far", 100));
    }

    public void add(SceneObject object) {
        objects.add(object);
    }

    public List<SceneObject> getObjects() {
        return objects;
    }

    public void setPartVisible(String part, boolean visible) {
        for (SceneObject object : objects) {
            if (part.equals(object.getPart())) {
                object.setVisible(visible);
            }
        }
    }

    public void draw() {
        for (SceneObject object : objects) {
            if (object.isVisible()) {
                object.getDrawer().draw(object);
            }
        }
    }

    public float[] getViewMatrix() {
        return viewMatrix;
    }

    public float[] getProjectionMatrix() {
        return projectionMatrix;
    }
}
