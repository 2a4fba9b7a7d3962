package com.amaxsoftware.oge.utils;

import android.opengl.Matrix;

/**
 * Stand-in for the engine's matrix helpers.
 */
public class Matrices {

    public static float[] getModelViewProjectionMatrix(float[] modelMatrix, float[] viewMatrix, float[] projectionMatrix) {
        float[] modelViewMatrix = new float[16];
        float[] result = new float[16];
        Matrix.multiplyMM(modelViewMatrix, 0, viewMatrix, 0, modelMatrix, 0);
        Matrix.multiplyMM(result, 0, projectionMatrix, 0, modelViewMatrix, 0);
        return result;
    }
}
