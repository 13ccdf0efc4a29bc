package app.weather.dialog;

import android.util.Log;

import app.common.AppPreferences;

import com.fenvaro.weather.view.radar.GoWeatherRadarLayout$SettingListener;
import com.google.android.material.tabs.TabLayout;

/**
 * Selection stores the value as the temperature unit, then calls back and marks the owner to
 * notify.
 */
public final class RadarOptionTabListener implements TabLayout.d_2 {

    public final RadarSettingDialog owner;

    public RadarOptionTabListener(RadarSettingDialog owner) {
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
        // Stored as-is: the tab order must follow the unit codes, where the first-run dialog
        // writes 0 or 1.
        AppPreferences.setTemperatureUnit(index);
        if (owner.callback != null) {
            ((GoWeatherRadarLayout$SettingListener) owner.callback).onSettingChanged();
        }
        owner.shouldNotify = true;
    }
}
