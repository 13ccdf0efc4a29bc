package app.weather.ui;

import android.content.Context;

import com.fenvaro.air.ui.AqiFullMapHolder;
import com.google.android.material.tabs.TabLayout;

import java.lang.ref.Reference;

import app.air.core.AirSdk;
import app.air.prefs.AirPreferences;

/**
 * Only c does work. a and b are empty.
 */
public final class AirMapTabListener implements TabLayout.d_2 {
    public final AqiFullMapHolder holder;

    @Override
    public final void a() {
    }

    @Override
    public final void b(TabLayout.g_2 tab) {
    }

    public AirMapTabListener(AqiFullMapHolder aqiFullMapHolder) {
        this.holder = aqiFullMapHolder;
    }

    @Override
    public final void c(TabLayout.g_2 tab) {
        int current = androidx.activity.o.m();
        int position = tab.d;
        // When the tab position equals the value from o.m(), nothing is stored or restyled.
        if (current == position) {
            return;
        }
        Reference reference = androidx.activity.o.l;
        // Falls back to AirSdk.appContext when l is null. The position is stored before the style
        // is applied and the delayed dialog is shown.
        AirPreferences.putInt(reference == null ? AirSdk.appContext : (Context) reference.get(), "air_map_style", position);
        this.holder.applyMapStyle();
        this.holder.showSettingDialogDelayed();
    }
}
