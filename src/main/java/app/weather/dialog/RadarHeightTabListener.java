package app.weather.dialog;

import android.util.Log;

import app.common.AppPreferences;

import com.fenvaro.weather.view.radar.GoWeatherRadarLayout$SettingListener;
import com.google.android.material.tabs.TabLayout;

/**
 * Height selection, stored as a string under go_height. Unlike the others, it does not set
 * shouldNotify.
 */
public final class RadarHeightTabListener implements TabLayout.d_2 {

    public final RadarSettingDialog owner;

    public RadarHeightTabListener(RadarSettingDialog owner) {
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
        // The cast throws ClassCastException for a non-String value; a null passes through and is
        // stored.
        final String index = (String) tab.b;
        androidx.activity.o.V(AppPreferences.preferences, "go_height", index);
        if (owner.callback != null) {
            ((GoWeatherRadarLayout$SettingListener) owner.callback).onSettingChanged();
        }
    }
}
