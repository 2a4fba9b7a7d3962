/*
 * Draws a manta model with the same buffer and texture handling as the fish drawer, but with its
 * own vertex shader from raw resources and the fish fragment shader. Its only uniforms are the MVP
 * matrix, the lifetime and two texture samplers. init compiles the program and must run before
 * draw; the constructor is empty.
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

public class MantaDrawer implements IDrawer {

    private final int mAPosition = 0;
    private final int mATextureCoords = 1;
    private final int mATextureIndex = 2;

    private int mProgram;
    private int mMVPMatrixHandle;
    private int mLifeTimeHandle;
    private int mUTex0;
    private int mUTex1;

    public MantaDrawer() {

    }

    @Override
    public void init(Context context, OGEContext ogeContext, Parameters parameters) {
        // Attribute names are listed in the order of the fixed locations 0, 1 and 2 declared
        // above.
        mProgram = GLESUitls.makeProgram(context, R.raw.shader__manta__vertex, R.raw.shader__fish_textured_no_lights__fragment, new String[]{"a_position", "a_textureCoords", "a_textureIndex"});

        mMVPMatrixHandle = GLES20.glGetUniformLocation(mProgram, "u_MVP_Matrix");
        GLESUitls.checkGlError("glGetUniformLocation");

        mLifeTimeHandle = GLES20.glGetUniformLocation(mProgram, "u_lifeTime");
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
        GLES20.glVertexAttribPointer(mATextureIndex, 1, GLES20.GL_FLOAT, false, 1 * Float.SIZE / 8, model.getTextureBuffer());

        GLES20.glEnableVertexAttribArray(mATextureCoords);
        GLES20.glVertexAttribPointer(mATextureCoords, 2, GLES20.GL_FLOAT, false, 2 * Float.SIZE / 8, model.getTextureCoordsBuffer());

        int[] usedTextures = model.getUsedTextures();

        // A model may use at most five textures; the i-th used texture goes to unit i, and only
        // units 0 and 1 are wired to samplers below.
        int[] gl_texture = new int[]{
                GLES20.GL_TEXTURE0, GLES20.GL_TEXTURE1, GLES20.GL_TEXTURE2,
                GLES20.GL_TEXTURE3, GLES20.GL_TEXTURE4
        };

        for (int i = 0; i < usedTextures.length; i++) {
            GLES20.glActiveTexture(gl_texture[i]);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, usedTextures[i]);
        }

        if (usedTextures.length > 0) {
            GLES20.glUniform1i(mUTex0, 0);
        }
        if (usedTextures.length > 1) {
            GLES20.glUniform1i(mUTex1, 1);
        }

        GLES20.glUniformMatrix4fv(mMVPMatrixHandle, 1, false, modelViewProjectionMatrix, 0);
        // Lifetime wraps at 1,000,000 and is divided by 1000: 1,234,567 becomes 234,567 and then
        // 234.567, so for non-negative lifetimes the shader time stays in [0, 1000).
        GLES20.glUniform1f(mLifeTimeHandle, (object.getLifeTime() % 1000000.0f) / 1000);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, model.getTrianglesCount() * 3);

        // All three arrays are disabled again so later drawers that use fewer attributes do not
        // read this model's buffers.
        GLES20.glDisableVertexAttribArray(mAPosition);
        GLES20.glDisableVertexAttribArray(mATextureIndex);
        GLES20.glDisableVertexAttribArray(mATextureCoords);
    }
}
