/*
 * Draws a flashing light sprite whose fragment shader scales the texture by 1.2 times a sine of
 * the object's lifetime, so brightness rises and falls over time. The program and its uniform
 * locations are built in the constructor, which therefore needs a current GL context, and init
 * does nothing. Like the cloud drawer, it turns depth testing off for its own draw and back on
 * afterwards.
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

public class LightingDrawer implements IDrawer {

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
     * sin(3.14 * t / 600) peaks near t = 300, where the texel is scaled by about 1.2, and is
     * negative for t roughly between 600 and 1200; with a normalized colour buffer, negative
     * results clamp to black and values above 1 clamp to full brightness.
     */
    private static final String fragmentShaderCode =
            "precision highp float;" +
                    "uniform sampler2D texture;" +
                    "uniform float lifeTime;" +
                    "varying vec2 v_textureCoord;" +
                    "void main() {" +
                    "  vec4 baseColor = texture2D(texture, v_textureCoord);" +
                    "  gl_FragColor = baseColor * 1.2 * sin(3.14 * lifeTime/600.0);" +
                    "}";

    private int mProgram;

    private final int mAPosition = 0;
    private final int mATextureCoords = 1;

    private int mMVPMatrixHandle;
    private int mTextureHandle;
    private int mLifeTimeHandle;


    public LightingDrawer() {
        mProgram = GLESUitls.makeProgram(vertexShaderCode, fragmentShaderCode, new String[]{"a_position", "a_textureCoord"});

        mMVPMatrixHandle = GLES20.glGetUniformLocation(mProgram, "u_MVP_Matrix");
        mTextureHandle = GLES20.glGetUniformLocation(mProgram, "texture");
        mLifeTimeHandle = GLES20.glGetUniformLocation(mProgram, "lifeTime");
    }

    @Override
    public void init(Context context, OGEContext ogeContext, Parameters parameters) {

    }

    @Override
    public void draw(SceneObject object) {
        // Depth testing is off so the flash is not hidden by depth values written by earlier
        // objects.
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);

        Model model = object.getModel();

        float[] modelViewProjectionMatrix = Matrices.getModelViewProjectionMatrix(object.getModelMatrix(), object.getScene().getViewMatrix(), object.getScene().getProjectionMatrix());

        GLES20.glUseProgram(mProgram);

        GLES20.glEnableVertexAttribArray(mAPosition);
        GLES20.glVertexAttribPointer(mAPosition, 3, GLES20.GL_FLOAT, false, 3 * Float.SIZE / 8, model.getVertexBuffer());

        GLES20.glEnableVertexAttribArray(mATextureCoords);
        GLES20.glVertexAttribPointer(mATextureCoords, 2, GLES20.GL_FLOAT, false, 2 * Float.SIZE / 8, model.getTextureCoordsBuffer());

        GLES20.glUniformMatrix4fv(mMVPMatrixHandle, 1, false, modelViewProjectionMatrix, 0);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // The object must be a Sprite; its single texture goes to unit 0, which the sampler
        // uniform is then set to.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ((Sprite) object).getTexture());
        GLES20.glUniform1i(mTextureHandle, 0);

        // Lifetime in milliseconds, wrapped at one day
        GLES20.glUniform1f(mLifeTimeHandle, object.getLifeTime() % (24.0f * 3600.0f * 1000.0f));

        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, model.getTrianglesCount() * 3);

        GLES20.glDisableVertexAttribArray(mAPosition);
        GLES20.glDisableVertexAttribArray(mATextureCoords);

        // Re-enabled unconditionally, so drawers that run later find depth testing on after this
        // one.
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
    }
}
