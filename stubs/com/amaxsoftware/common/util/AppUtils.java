package com.amaxsoftware.common.util;

import android.content.Context;

/**
 * Stand-in for the engine's app helper: pro only when this app's package is ProVersionPackage.
 */
public class AppUtils {

    public static boolean isProVersion(Context context) {
        int id = context.getResources().getIdentifier("ProVersionPackage", "string", context.getPackageName());
        return context.getPackageName().equals(context.getString(id));
    }
}
