/*
 * Settings screen that edits the same SettingsManager the renderer reads, and shows ads through a
 * GPSAdsManager given two ad unit ids.
 */
package com.beldavan.oceanstorm;

import com.amaxsoftware.common.ads.IActivityAdsManager;
import com.amaxsoftware.lwpsengine.ads.GPSAdsManager;
import com.amaxsoftware.lwpsengine.settings.SettingsActivity;
import com.amaxsoftware.lwpsengine.settings.SettingsManager;

public class Settings extends SettingsActivity {

    @Override
    public SettingsManager getSettingsManager() {
        // The application context is used because the manager is a static singleton that outlives
        // this activity.
        return API.getSettings(getApplicationContext());
    }

    @Override
    protected IActivityAdsManager createAdsManager() {
        return new GPSAdsManager("YOUR_AD_UNIT_ID", "YOUR_SECOND_AD_UNIT_ID");
    }

    @Override
    protected boolean displayAds() {
        return true;
    }

}
