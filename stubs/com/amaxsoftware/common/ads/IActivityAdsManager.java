package com.amaxsoftware.common.ads;

import android.app.Activity;

/**
 * Stand-in for the engine's ads interface.
 */
public interface IActivityAdsManager {

    void onCreate(Activity activity);
}
