package com.amaxsoftware.oge.utils;

import android.content.Context;
import android.opengl.GLES20;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the engine's GL helpers.
 */
public class GLESUitls {

    public static int makeProgram(String vertexShaderCode, String fragmentShaderCode, String[] attributes) {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, makeShader(GLES20.GL_VERTEX_SHADER, vertexShaderCode));
        GLES20.glAttachShader(program, makeShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderCode));
        for (int i = 0; i < attributes.length; i++) {
            GLES20.glBindAttribLocation(program, i, attributes[i]);
        }
        GLES20.glLinkProgram(program);
        return program;
    }

    public static int makeProgram(Context context, int vertexShaderId, int fragmentShaderId, String[] attributes) {
        return makeProgram(readRaw(context, vertexShaderId), readRaw(context, fragmentShaderId), attributes);
    }

    public static void checkGlError(String operation) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            throw new RuntimeException(operation + ": glError " + error);
        }
    }

    private static int makeShader(int type, String code) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, code);
        GLES20.glCompileShader(shader);
        return shader;
    }

    private static String readRaw(Context context, int id) {
        try (InputStream in = context.getResources().openRawResource(id)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
