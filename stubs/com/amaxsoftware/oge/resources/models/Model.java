package com.amaxsoftware.oge.resources.models;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Stand-in for the engine's model: a quad, its triangles textured by the first and last texture.
 */
public class Model {

    private static final float[] VERTICES = {-1, -1, 0, 1, -1, 0, 1, 1, 0, -1, -1, 0, 1, 1, 0, -1, 1, 0};
    private static final float[] TEXTURE_COORDS = {0, 1, 1, 1, 1, 0, 0, 1, 1, 0, 0, 0};

    private final int[] usedTextures;
    private final FloatBuffer vertexBuffer = makeBuffer(VERTICES);
    private final FloatBuffer textureCoordsBuffer = makeBuffer(TEXTURE_COORDS);
    private final FloatBuffer textureBuffer;

    public Model(int[] usedTextures) {
        this.usedTextures = usedTextures;
        float last = usedTextures.length - 1;
        textureBuffer = makeBuffer(new float[]{0, 0, 0, last, last, last});
    }

    private static FloatBuffer makeBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    public FloatBuffer getVertexBuffer() {
        return vertexBuffer;
    }

    public FloatBuffer getTextureCoordsBuffer() {
        return textureCoordsBuffer;
    }

    public FloatBuffer getTextureBuffer() {
        return textureBuffer;
    }

    public int getTrianglesCount() {
        return VERTICES.length / 9;
    }

    public int[] getUsedTextures() {
        return usedTextures;
    }
}
