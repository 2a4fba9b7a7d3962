/*
 * Builds one Setting per setting element, resolving the title through a string resource and
 * parsing default and pro as booleans.
 */
package com.amaxsoftware.lwpsengine.settings;

import android.content.Context;

import com.amaxsoftware.oge.utils.Parameters;

import java.io.IOException;

/**
 * Stand-in for the engine's settings reader, on asset XML as in src/main/assets; title
 * names a string resource.
 */
public class SettingsReader {

    private Class<?>[] additionalClasses = new Class[0];

    public void setAdditionalClassesWithAnnonations(Class<?>[] classes) {
        additionalClasses = classes;
    }

    public SettingsManager getConfiguredSM(Context context, String assetName) throws IOException {
        SettingsManager manager = new SettingsManager(context);
        for (Parameters element : Parameters.read(context.getAssets().open(assetName))) {
            if (element.tag.equals("setting")) {
                SettingsManager.Setting setting = new SettingsManager.Setting();
                setting.part = element.get("part");
                setting.title = context.getString(context.getResources().getIdentifier(element.get("title"), "string", context.getPackageName()));
                setting.defaultValue = Boolean.parseBoolean(element.get("default"));
                setting.proOnly = Boolean.parseBoolean(element.get("pro"));
                manager.getSettings().add(setting);
            }
        }
        return manager;
    }
}
