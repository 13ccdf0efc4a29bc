package app.weather.dialog;

import android.util.Log;

import app.common.AppPreferences;

import com.fenvaro.weather.view.radar.GoWeatherRadarLayout$SettingListener;
import com.google.android.material.tabs.TabLayout;

/**
 * Selection stores the value as the wind unit, then calls back and marks the owner to notify.
 */
public final class RadarModeTabListener implements TabLayout.d_2 {

    public final RadarSettingDialog owner;

    public RadarModeTabListener(RadarSettingDialog owner) {
        this.owner = owner;
    }

    @Override
    public void b(TabLayout.g_2 tab) {

    }

    @Override
    public void a() {

    }

    @Override
    public void c(TabLayout.g_2 tab) {
        Log.d("DialogRadarSetting", "onTabSelected: " + tab.d);
        final int index = tab.d;
        // Stored with no range check, so the tab order must match the wind unit codes.
        AppPreferences.setWindUnit(index);
        if (owner.callback != null) {
            ((GoWeatherRadarLayout$SettingListener) owner.callback).onSettingChanged();
        }
        owner.shouldNotify = true;
    }
}
