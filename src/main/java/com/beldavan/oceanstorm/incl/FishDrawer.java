/*
 * Draws an animated fish model whose shaders, loaded from raw resources, are driven by the
 * object's lifetime and five tunable float parameters. init must run before draw, because it
 * compiles the program and looks up every uniform location; the constructor does nothing. draw
 * binds the model's positions, per-vertex texture index and texture coordinates, and binds up to
 * five textures. It then uploads the matrix, the time and the wave parameters and draws the
 * triangles.
 */
package com.beldavan.oceanstorm.incl;

import android.content.Context;
import android.opengl.GLES20;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.IDrawer;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.resources.models.Model;
import com.amaxsoftware.oge.utils.GLESUitls;
import com.amaxsoftware.oge.utils.Matrices;
import com.amaxsoftware.oge.utils.Parameters;
import com.beldavan.oceanstorm.R;

public class FishDrawer implements IDrawer {

    /**
     * Fixed locations matching the order a_position, a_textureCoords, a_textureIndex handed to
     * makeProgram.
     */
    private final int mAPosition = 0;
    private final int mATextureCoords = 1;
    private final int mATextureIndex = 2;

    private int mProgram;
    private int mMVPMatrixHandle;
    private int mLifeTimeHandle;
    private int mULength;
    private int mUSpeed;
    private int mUXFrom;
    private int mUWavesCount;
    private int mUWaveSize;
    private int mUTex0;
    private int mUTex1;

    /**
     * Defaults for the shader parameters; the setters below only store new values for this
     * instance, and they reach the shader on the next draw.
     */
    private float uSpeed = 3, uWavesCount = 3, uLength = 1.0f, uXFrom = 0.5f, uWaveSize = 0.15f;

    public FishDrawer() {

    }

    @Override
    public void init(Context context, OGEContext ogeContext, Parameters parameters) {
        mProgram = GLESUitls.makeProgram(context, R.raw.shader__fish_textured_no_lights__vertex, R.raw.shader__fish_textured_no_lights__fragment, new String[]{"a_position", "a_textureCoords", "a_textureIndex"});

        mMVPMatrixHandle = GLES20.glGetUniformLocation(mProgram, "u_MVP_Matrix");
        GLESUitls.checkGlError("glGetUniformLocation");

        mLifeTimeHandle = GLES20.glGetUniformLocation(mProgram, "u_lifeTime");
        GLESUitls.checkGlError("glGetUniformLocation");

        mULength = GLES20.glGetUniformLocation(mProgram, "u_length");
        GLESUitls.checkGlError("glGetUniformLocation");

        mUXFrom = GLES20.glGetUniformLocation(mProgram, "u_xFrom");
        GLESUitls.checkGlError("glGetUniformLocation");

        mUWaveSize = GLES20.glGetUniformLocation(mProgram, "u_waveSize");
        GLESUitls.checkGlError("glGetUniformLocation");

        mUWavesCount = GLES20.glGetUniformLocation(mProgram, "u_wavesCount");
        GLESUitls.checkGlError("glGetUniformLocation");

        mUSpeed = GLES20.glGetUniformLocation(mProgram, "u_speed");
        GLESUitls.checkGlError("glGetUniformLocation");

        mUTex0 = GLES20.glGetUniformLocation(mProgram, "u_texture0");
        mUTex1 = GLES20.glGetUniformLocation(mProgram, "u_texture1");
    }

    @Override
    public void draw(SceneObject object) {
        Model model = object.getModel();

        float[] modelViewProjectionMatrix = Matrices.getModelViewProjectionMatrix(object.getModelMatrix(), object.getScene().getViewMatrix(), object.getScene().getProjectionMatrix());

        GLES20.glUseProgram(mProgram);

        GLES20.glEnableVertexAttribArray(mAPosition);
        GLES20.glVertexAttribPointer(mAPosition, 3, GLES20.GL_FLOAT, false, 3 * Float.SIZE / 8, model.getVertexBuffer());

        GLES20.glEnableVertexAttribArray(mATextureIndex);
        // One float per vertex from the model's texture buffer, so the stride is 1 * 32 / 8 = 4
        // bytes.
        GLES20.glVertexAttribPointer(mATextureIndex, 1, GLES20.GL_FLOAT, false, 1 * Float.SIZE / 8, model.getTextureBuffer());

        GLES20.glEnableVertexAttribArray(mATextureCoords);
        GLES20.glVertexAttribPointer(mATextureCoords, 2, GLES20.GL_FLOAT, false, 2 * Float.SIZE / 8, model.getTextureCoordsBuffer());

        int[] usedTextures = model.getUsedTextures();

        // Only five units are listed, so a model may use at most five textures; the i-th used
        // texture is bound to unit i.
        int[] gl_texture = new int[]{
                GLES20.GL_TEXTURE0, GLES20.GL_TEXTURE1, GLES20.GL_TEXTURE2,
                GLES20.GL_TEXTURE3, GLES20.GL_TEXTURE4
        };

        for (int i = 0; i < usedTextures.length; i++) {
            GLES20.glActiveTexture(gl_texture[i]);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, usedTextures[i]);
        }

        // Only the first two samplers are assigned, to units 0 and 1, and each only when a texture
        // was actually bound there; textures on units 2 to 4 reach no uniform here.
        if (usedTextures.length > 0) {
            GLES20.glUniform1i(mUTex0, 0);
        }
        if (usedTextures.length > 1) {
            GLES20.glUniform1i(mUTex1, 1);
        }

        // All these uniform uploads must come after glUseProgram, because glUniform writes to the
        // program currently in use.
        GLES20.glUniformMatrix4fv(mMVPMatrixHandle, 1, false, modelViewProjectionMatrix, 0);
        // Lifetime wrapped at 1000 s and passed in seconds
        GLES20.glUniform1f(mLifeTimeHandle, (object.getLifeTime() % 1000000.0f) / 1000);

        GLES20.glUniform1f(mULength, uLength);
        GLES20.glUniform1f(mUXFrom, uXFrom);
        GLES20.glUniform1f(mUWaveSize, uWaveSize);
        GLES20.glUniform1f(mUWavesCount, uWavesCount);
        GLES20.glUniform1f(mUSpeed, uSpeed);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, model.getTrianglesCount() * 3);

        // The three arrays are disabled again so drawers that use only locations 0 and 1 do not
        // keep reading location 2 from this model's buffer.
        GLES20.glDisableVertexAttribArray(mAPosition);
        GLES20.glDisableVertexAttribArray(mATextureIndex);
        GLES20.glDisableVertexAttribArray(mATextureCoords);
    }

    public float getuSpeed() {
        return uSpeed;
    }

    public void setuSpeed(float uSpeed) {
        this.uSpeed = uSpeed;
    }

    public float getuWavesCount() {
        return uWavesCount;
    }

    public void setuWavesCount(float uWavesCount) {
        this.uWavesCount = uWavesCount;
    }

    public float getuLength() {
        return uLength;
    }

    public void setuLength(float uLength) {
        this.uLength = uLength;
    }

    public float getuXFrom() {
        return uXFrom;
    }

    public void setuXFrom(float uXFrom) {
        this.uXFrom = uXFrom;
    }

    public float getuWaveSize() {
        return uWaveSize;
    }

    public void setuWaveSize(float uWaveSize) {
        this.uWaveSize = uWaveSize;
    }
}
