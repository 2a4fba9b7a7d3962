/*
 * Draws a textured sprite as a cloud layer, fading every texel by a shared transparency factor and
 * drawing without depth testing. The GL program and its uniform locations are built in the
 * constructor, so an instance must be created on a thread with a current GL context; init does
 * nothing. Each draw binds the sprite's single texture to unit 0 and feeds positions and texture
 * coordinates from the model's buffers. It then turns depth testing back on.
 */
package com.beldavan.oceanstorm.incl;

import android.content.Context;
import android.opengl.GLES20;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.IDrawer;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.objects.sprite.Sprite;
import com.amaxsoftware.oge.resources.models.Model;
import com.amaxsoftware.oge.utils.GLESUitls;
import com.amaxsoftware.oge.utils.Matrices;
import com.amaxsoftware.oge.utils.Parameters;

public class CloudsDrawer implements IDrawer {

    private static final String vertexShaderCode =
            "precision highp float;" +
                    "attribute vec4 a_position;" +
                    "attribute vec2 a_textureCoord;" +
                    "uniform mat4 u_MVP_Matrix;" +
                    "varying vec2 v_textureCoord;" +
                    "void main() {" +
                    "  v_textureCoord=a_textureCoord;" +
                    "  gl_Position = u_MVP_Matrix * a_position;" +
                    "}";

    /**
     * The transparency multiplies all four channels, so a texel (1, 1, 1, 1) at the default 0.75
     * comes out as (0.75, 0.75, 0.75, 0.75).
     */
    private static final String fragmentShaderCode =
            "precision highp float;" +
                    "uniform sampler2D texture;" +
                    "uniform float u_transparency;" +
                    "varying vec2 v_textureCoord;" +
                    "void main() {" +
                    "  vec4 color = texture2D(texture, v_textureCoord);" +
                    "  color *= u_transparency;" +
                    "  gl_FragColor =  color;" +
                    "}";

    private int mProgram;

    /**
     * These fixed attribute locations line up with the order of the names given to makeProgram.
     */
    private final int mAPosition = 0;
    private final int mATextureCoords = 1;

    private int mMVPMatrixHandle;
    private int mTextureHandle;

    private int mTransparencyHandle;

    /**
     * Static, so every CloudsDrawer shares one value and reads it on each draw; changing it
     * affects all clouds from their next draw.
     */
    public static float TRANSPARENCY = 0.75f;


    public CloudsDrawer() {
        mProgram = GLESUitls.makeProgram(vertexShaderCode, fragmentShaderCode, new String[]{"a_position", "a_textureCoord"});

        mMVPMatrixHandle = GLES20.glGetUniformLocation(mProgram, "u_MVP_Matrix");
        mTextureHandle = GLES20.glGetUniformLocation(mProgram, "texture");
        mTransparencyHandle = GLES20.glGetUniformLocation(mProgram, "u_transparency");
    }

    @Override
    public void draw(SceneObject object) {
        // Depth testing is off so the cloud is not cut away by depth values written earlier; it is
        // turned back on at the end.
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);

        Model model = object.getModel();

        float[] modelViewProjectionMatrix = Matrices.getModelViewProjectionMatrix(object.getModelMatrix(), object.getScene().getViewMatrix(), object.getScene().getProjectionMatrix());

        GLES20.glUseProgram(mProgram);

        GLES20.glEnableVertexAttribArray(mAPosition);
        // Stride is 3 * 32 / 8 = 12 bytes, one tightly packed xyz float triple per vertex.
        GLES20.glVertexAttribPointer(mAPosition, 3, GLES20.GL_FLOAT, false, 3 * Float.SIZE / 8, model.getVertexBuffer());

        GLES20.glEnableVertexAttribArray(mATextureCoords);
        GLES20.glVertexAttribPointer(mATextureCoords, 2, GLES20.GL_FLOAT, false, 2 * Float.SIZE / 8, model.getTextureCoordsBuffer());

        GLES20.glUniformMatrix4fv(mMVPMatrixHandle, 1, false, modelViewProjectionMatrix, 0);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // The object must be a Sprite, otherwise this cast throws ClassCastException.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ((Sprite) object).getTexture());
        GLES20.glUniform1i(mTextureHandle, 0);

        GLES20.glUniform1f(mTransparencyHandle, TRANSPARENCY);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, model.getTrianglesCount() * 3);

        GLES20.glDisableVertexAttribArray(mAPosition);
        GLES20.glDisableVertexAttribArray(mATextureCoords);

        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
    }

    @Override
    public void init(Context context, OGEContext ogeContext, Parameters parameters) {

    }
}
