/*
 * Builds a two-button screen in code: the first button opens the live-wallpaper picker for this
 * package's first wallpaper service, and the second opens the subclass's settings activity.
 */
package com.amaxsoftware.lwpsengine;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.service.wallpaper.WallpaperService;
import android.widget.Button;
import android.widget.LinearLayout;

import com.amaxsoftware.common.ads.IActivityAdsManager;

/**
 * Stand-in for the engine's launcher screen.
 */
public abstract class LauncherActivity extends Activity {

    public abstract Class<?> getSettingsActivityClass();

    protected abstract IActivityAdsManager createAdsManager();

    protected abstract boolean displayAds();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent service = new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(getPackageName());
        ServiceInfo wallpaper = getPackageManager().queryIntentServices(service, 0).get(0).serviceInfo;
        Intent picker = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(wallpaper.packageName, wallpaper.name));

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(button("Set wallpaper", picker));
        layout.addView(button("Settings", new Intent(this, getSettingsActivityClass())));
        setContentView(layout);

        if (displayAds()) {
            createAdsManager().onCreate(this);
        }
    }

    private Button button(String text, Intent intent) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(view -> startActivity(intent));
        return button;
    }
}
