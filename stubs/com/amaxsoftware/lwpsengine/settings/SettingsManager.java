/*
 * init loads values from the default shared preferences; a locked setting reads its default and
 * ignores writes, and apply copies each value into its part's visibility.
 */
package com.amaxsoftware.lwpsengine.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.amaxsoftware.lwpsengine.EWorkType;
import com.amaxsoftware.oge.OGEContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the engine's settings manager: each setting shows or hides one scene part;
 * outside the pro version a pro-only setting is locked at its default.
 */
public class SettingsManager {

    public static class Setting {
        public String part;
        public String title;
        public boolean defaultValue;
        public boolean proOnly;
        private boolean value;
    }

    private final List<Setting> settings = new ArrayList<>();
    private final SharedPreferences preferences;
    private EWorkType workType = EWorkType.FREE;

    public SettingsManager(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public List<Setting> getSettings() {
        return settings;
    }

    public void setWorkType(EWorkType workType) {
        this.workType = workType;
    }

    public void init() {
        for (Setting setting : settings) {
            setting.value = preferences.getBoolean(setting.part, setting.defaultValue);
        }
    }

    public boolean isLocked(Setting setting) {
        return setting.proOnly && workType != EWorkType.PRO;
    }

    public boolean getValue(Setting setting) {
        return isLocked(setting) ? setting.defaultValue : setting.value;
    }

    public void setValue(Setting setting, boolean value) {
        if (!isLocked(setting)) {
            setting.value = value;
            preferences.edit().putBoolean(setting.part, value).apply();
        }
    }

    public void apply(OGEContext ogeContext) {
        for (Setting setting : settings) {
            ogeContext.getScene().setPartVisible(setting.part, getValue(setting));
        }
    }
}
