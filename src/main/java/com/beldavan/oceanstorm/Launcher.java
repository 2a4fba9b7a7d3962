/*
 * Launcher activity that sends the engine's launcher to the Settings screen and turns on ads
 * through a GPSAdsManager with a single ad unit id.
 */
package com.beldavan.oceanstorm;

import com.amaxsoftware.common.ads.IActivityAdsManager;
import com.amaxsoftware.lwpsengine.LauncherActivity;
import com.amaxsoftware.lwpsengine.ads.GPSAdsManager;

public class Launcher extends LauncherActivity {

    @Override
    public Class<?> getSettingsActivityClass() {
        return Settings.class;
    }

    @Override
    protected IActivityAdsManager createAdsManager() {
        return new GPSAdsManager("YOUR_AD_UNIT_ID", null);
    }

    @Override
    protected boolean displayAds() {
        return true;
    }

}
