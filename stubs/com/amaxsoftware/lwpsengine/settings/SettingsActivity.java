/*
 * Builds the preference screen in code with one non-persistent check box per setting, locked ones
 * disabled; each change goes straight to the manager.
 */
package com.amaxsoftware.lwpsengine.settings;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import com.amaxsoftware.common.ads.IActivityAdsManager;

/**
 * Stand-in for the engine's settings screen: a check box a setting.
 */
public abstract class SettingsActivity extends PreferenceActivity {

    public abstract SettingsManager getSettingsManager();

    protected abstract IActivityAdsManager createAdsManager();

    protected abstract boolean displayAds();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingsManager manager = getSettingsManager();
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
        for (SettingsManager.Setting setting : manager.getSettings()) {
            CheckBoxPreference preference = new CheckBoxPreference(this);
            preference.setKey(setting.part);
            preference.setPersistent(false);
            preference.setTitle(setting.title);
            preference.setChecked(manager.getValue(setting));
            preference.setEnabled(!manager.isLocked(setting));
            preference.setSummary(manager.isLocked(setting) ? "Pro version only" : null);
            preference.setOnPreferenceChangeListener((changed, value) -> {
                manager.setValue(setting, (Boolean) value);
                return true;
            });
            screen.addPreference(preference);
        }
        setPreferenceScreen(screen);

        if (displayAds()) {
            createAdsManager().onCreate(this);
        }
    }
}
