/*
 * ConfigurationReader makes one instance per object through a public no-argument constructor.
 */
package com.amaxsoftware.oge.objects;

import android.content.Context;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.utils.Parameters;

/**
 * Stand-in for the engine's drawer.
 */
public interface IDrawer {

    void init(Context context, OGEContext ogeContext, Parameters parameters);

    void draw(SceneObject object);
}
