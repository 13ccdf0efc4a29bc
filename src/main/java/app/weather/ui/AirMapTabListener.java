package app.weather.ui;

import android.content.Context;

import com.fenvaro.air.ui.AqiFullMapHolder;
import com.google.android.material.tabs.TabLayout;

import java.lang.ref.Reference;

import app.weather.plugin.PluginBridge;

/**
 * Only onTabSelected does work. The other two are empty.
 */
public final class AirMapTabListener implements TabLayout.OnTabSelectedListener {
    public final AqiFullMapHolder holder;

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    public AirMapTabListener(AqiFullMapHolder aqiFullMapHolder) {
        this.holder = aqiFullMapHolder;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int current = androidx.activity.AppUtils.getAirMapStyle();
        int position = tab.getPosition();
        // When the tab position equals the value from AppUtils.getAirMapStyle(), nothing is stored or restyled.
        if (current == position) {
            return;
        }
        Reference reference = androidx.activity.AppUtils.appContext;
        // Falls back to the application when l is null. The position is stored before the style
        // is applied and the delayed dialog is shown.
        androidx.activity.AppUtils.putInt(reference == null ? PluginBridge.application : (Context) reference.get(), "air_map_style", position);
        this.holder.applyMapStyle();
        this.holder.showSettingDialogDelayed();
    }
}
