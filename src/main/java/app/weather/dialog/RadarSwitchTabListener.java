package app.weather.dialog;

import app.common.AppPreferences;

import com.fenvaro.weather.view.radar.GoWeatherRadarLayout$SettingListener;
import com.google.android.material.tabs.TabLayout;

/**
 * Stores the time format. Only the selection callback does anything.
 */
public final class RadarSwitchTabListener implements TabLayout.d_2 {
    public final RadarSettingDialog owner;

    public RadarSwitchTabListener(RadarSettingDialog owner) {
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
        final int index = tab.d;
        // A value of 1 turns the 24-hour format on; any other value turns it off.
        AppPreferences.set24HourFormat(index == 1);
        if (owner.callback != null) {
            ((GoWeatherRadarLayout$SettingListener) owner.callback).onSettingChanged();
        }
        // Set on every selection, even when no callback is attached.
        owner.shouldNotify = true;
    }
}
