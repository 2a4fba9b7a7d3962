/*
 * Reads asset XML into the shared OGEContext: camera elements set the scene camera, texture
 * elements load GL textures into the name map, and elements naming a drawer become scene objects.
 * Textures must be read before the scene that names them, as readResourcesSceneDir does; an
 * unknown name fails on unboxing, and a missing drawer class throws IllegalArgumentException.
 */
package com.amaxsoftware.oge.configuration;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.IDrawer;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.objects.sprite.Sprite;
import com.amaxsoftware.oge.resources.models.Model;
import com.amaxsoftware.oge.utils.Parameters;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.List;

/**
 * Stand-in for the engine's configuration reader, on asset XML as in src/main/assets.
 */
public class ConfigurationReader {

    private final OGEContext ogeContext;

    public ConfigurationReader(OGEContext ogeContext) {
        this.ogeContext = ogeContext;
    }

    public void readContextConfigurationFromAssets(String assetName) {
        for (Parameters element : read(assetName)) {
            if (element.tag.equals("camera")) {
                ogeContext.getScene().setCamera(element);
            }
        }
    }

    public void readResourcesConfigurationFromAssets(String assetName) {
        for (Parameters element : read(assetName)) {
            if (element.tag.equals("texture")) {
                ogeContext.getTextures().put(element.get("name"), loadTexture(element.get("file")));
            }
        }
    }

    public void readSceneConfigurationFromAssets(String assetName) {
        readScene(assetName, null);
    }

    /**
     * The objects read form the scene part named dir.
     */
    public void readResourcesSceneDir(String dir) {
        readResourcesConfigurationFromAssets(dir + "/resources.xml");
        readScene(dir + "/scene.xml", dir);
    }

    private void readScene(String assetName, String part) {
        for (Parameters element : read(assetName)) {
            if (!element.containsKey("drawer")) {
                continue;
            }
            String[] names = element.get("textures").split(",");
            int[] textures = new int[names.length];
            for (int i = 0; i < names.length; i++) {
                textures[i] = ogeContext.getTextures().get(names[i]);
            }
            try {
                IDrawer drawer = (IDrawer) Class.forName(element.get("drawer")).getConstructor().newInstance();
                Model model = new Model(textures);
                SceneObject object = element.tag.equals("sprite")
                        ? new Sprite(ogeContext.getScene(), model, drawer, part, element)
                        : new SceneObject(ogeContext.getScene(), model, drawer, part, element);
                drawer.init(ogeContext.getContext(), ogeContext, element);
                ogeContext.getScene().add(object);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(assetName, e);
            }
        }
    }

    private int loadTexture(String assetName) {
        int[] texture = new int[1];
        try (InputStream in = ogeContext.getContext().getAssets().open(assetName)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            GLES20.glGenTextures(1, texture, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture[0]);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
            bitmap.recycle();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return texture[0];
    }

    private List<Parameters> read(String assetName) {
        try {
            return Parameters.read(ogeContext.getContext().getAssets().open(assetName));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
