package app.weather.ui;

import android.content.Context;

import app.weather.plugin.PluginBridge;

import com.fenvaro.air.ui.AqiMapHolder;
import com.google.android.material.tabs.TabLayout;

import java.lang.ref.Reference;

/**
 * Stores the chosen AQI map style, then restyles and refreshes the map.
 */
public final class AqiMapTabListener implements TabLayout.OnTabSelectedListener {
    public final AqiMapHolder holder;

    public AqiMapTabListener(AqiMapHolder h) { holder = h; }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Returns early when AppUtils.getAirMapStyle() already equals the tab's position. Otherwise the style is saved before
        // it is applied.
        if (androidx.activity.AppUtils.getAirMapStyle() == tab.getPosition()) return;
        // Falls back to the application context when no context reference is held.
        Reference l = androidx.activity.AppUtils.appContext;
        androidx.activity.AppUtils.putInt(l == null ? PluginBridge.application : (Context) l.get(), "air_map_style", tab.getPosition());
        holder.applyMapStyle();
        holder.scheduleRefresh();
    }
}
