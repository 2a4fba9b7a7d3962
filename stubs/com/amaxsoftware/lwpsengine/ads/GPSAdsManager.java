package com.amaxsoftware.lwpsengine.ads;

import android.app.Activity;

import com.amaxsoftware.common.ads.IActivityAdsManager;

/**
 * Stand-in for the engine's ad manager: it shows no ad.
 */
public class GPSAdsManager implements IActivityAdsManager {

    public GPSAdsManager(String adUnitId, String secondAdUnitId) {

    }

    @Override
    public void onCreate(Activity activity) {

    }
}
