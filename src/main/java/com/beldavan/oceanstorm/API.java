/*
 * Keeps one process-wide SettingsManager, built lazily from the settings.xml asset on first
 * request and shared by the settings screen and the renderer.
 */
package com.beldavan.oceanstorm;

import android.content.Context;

import com.amaxsoftware.common.util.AppUtils;
import com.amaxsoftware.lwpsengine.EWorkType;
import com.amaxsoftware.lwpsengine.settings.SettingsManager;
import com.amaxsoftware.lwpsengine.settings.SettingsReader;

import java.io.IOException;

public class API {

    private static SettingsManager settings;

    /**
     * Synchronized so two threads calling at once, such as the settings activity and the renderer,
     * cannot build two managers.
     */
    public static synchronized SettingsManager getSettings(Context context) {
        if (settings == null) {
            try {
                SettingsReader reader = new SettingsReader();
                reader.setAdditionalClassesWithAnnonations(new Class[]{});
                settings = reader.getConfiguredSM(context, "settings.xml");
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The work type is set before init() is called, and both happen only on the first
            // request.
            settings.setWorkType(AppUtils.isProVersion(context) ? EWorkType.PRO:EWorkType.FREE);
            settings.init();
        }

        return settings;
    }

}
