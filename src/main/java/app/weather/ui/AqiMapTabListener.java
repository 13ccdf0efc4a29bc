package app.weather.ui;

import android.content.Context;

import app.aqi.core.AirContext;
import app.aqi.prefs.AirPreferences;

import com.fenvaro.air.ui.AqiMapHolder;
import com.google.android.material.tabs.TabLayout;

import java.lang.ref.Reference;

/**
 * Stores the chosen AQI map style, then restyles and refreshes the map.
 */
public final class AqiMapTabListener implements TabLayout.d_2 {
    public final AqiMapHolder holder;

    public AqiMapTabListener(AqiMapHolder h) { holder = h; }

    @Override
    public void a() {
    }

    @Override
    public void b(TabLayout.Tab tab) {
    }

    @Override
    public void c(TabLayout.Tab tab) {
        // Returns early when o.m() already equals the tab's d. Otherwise the style is saved before
        // it is applied.
        if (androidx.activity.o.m() == tab.getPosition()) return;
        // Falls back to the application context when no context reference is held.
        Reference l = androidx.activity.o.l;
        AirPreferences.putInt(l == null ? AirContext.appContext : (Context) l.get(), "air_map_style", tab.getPosition());
        holder.applyMapStyle();
        holder.scheduleRefresh();
    }
}
