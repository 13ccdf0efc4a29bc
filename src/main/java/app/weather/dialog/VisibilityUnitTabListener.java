package app.weather.dialog;

import android.util.Log;

import app.common.AppPreferences;

import com.fenvaro.weather.view.radar.GoWeatherRadarLayout$SettingListener;
import com.google.android.material.tabs.TabLayout;

/**
 * Visibility unit selection, stored under setting_visibility_unit; it also marks the owner to
 * notify.
 */
public final class VisibilityUnitTabListener implements TabLayout.d_2 {

    public final RadarSettingDialog owner;

    public VisibilityUnitTabListener(RadarSettingDialog owner) {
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
        // Stored with no range check. The callback runs after the write, so it sees the new unit.
        androidx.activity.o.U(AppPreferences.preferences, "setting_visibility_unit", index);
        if (owner.callback != null) {
            ((GoWeatherRadarLayout$SettingListener) owner.callback).onSettingChanged();
        }
        owner.shouldNotify = true;
    }
}
