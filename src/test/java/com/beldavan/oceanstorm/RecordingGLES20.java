/*
 * Robolectric shadow of GLES20 whose uniform locations are indexes into a list of queried names,
 * so a later glUniform call can be logged by name. The static calls list keeps its entries until a
 * test clears it, and tests count entries in it.
 */
package com.beldavan.oceanstorm;

import android.opengl.GLES20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

import java.util.ArrayList;
import java.util.List;

/**
 * Test-only GLES20 shadow: a location a uniform name; records "name=value", "draw N", "clear".
 */
@Implements(GLES20.class)
public class RecordingGLES20 extends ShadowGLES20 {

    public static final List<String> calls = new ArrayList<>();
    private static final List<String> uniforms = new ArrayList<>();

    @Implementation
    protected static int glGetUniformLocation(int program, String name) {
        // Each lookup appends, so a name asked twice gets two locations, and both log under the
        // same name.
        uniforms.add(name);
        return uniforms.size() - 1;
    }

    @Implementation
    protected static void glUniform1f(int location, float value) {
        calls.add(uniforms.get(location) + "=" + value);
    }

    @Implementation
    protected static void glUniform1i(int location, int value) {
        calls.add(uniforms.get(location) + "=" + value);
    }

    @Implementation
    protected static void glDrawArrays(int mode, int first, int count) {
        calls.add("draw " + count);
    }

    @Implementation
    protected static void glClear(int mask) {
        calls.add("clear");
    }
}
