package app.weather.dialog;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import cn.thonor.ctshttqyg.R;

import app.common.AppPreferences;

import com.fenvaro.weather.view.radar.GoWeatherRadarLayout$SettingListener;
import com.google.android.material.tabs.TabLayout;

/**
 * Selection saves the layer key, updates the title and tints the icon white; the other callback
 * tints it black.
 */
public final class NordeZaTabListener implements TabLayout.d_2 {

    public final RadarSettingDialog owner;

    public NordeZaTabListener(RadarSettingDialog owner) {
        this.owner = owner;
    }

    @Override
    public void c(TabLayout.g_2 tab) {
        int index = tab.d;
        // The same value picks both the stored layer key and the title string, so the two lists
        // must stay aligned.
        String layer = AppPreferences.getLayerKey(index);
        androidx.activity.o.V(AppPreferences.preferences, "go_layer", layer);
        String text = owner.getString(R.string.Accu_Radar) + " (" + owner.getString(AppPreferences.getLayerTitleRes(index)) + ")";
        owner.binding.layerTitle.setText(text);
        TabLayout.g_2 tabAt = owner.binding.layerTabLayout.i(index);
        // A missing tab or icon just skips the tint.
        if (tabAt != null) {
            Drawable icon = tabAt.a;
            if (icon != null) {
                icon.setTint(Color.WHITE);
            }
        }
        // Runs after the preference and title are updated. Unlike the unit listeners, shouldNotify
        // is not set here.
        if (owner.callback != null) {
            ((GoWeatherRadarLayout$SettingListener) owner.callback).onLayerChanged();
        }
    }

    @Override
    public void b(TabLayout.g_2 tab) {
        int index = tab.d;
        TabLayout.g_2 tabAt = owner.binding.layerTabLayout.i(index);
        if (tabAt != null) {
            Drawable icon = tabAt.a;
            if (icon != null) {
                icon.setTint(Color.BLACK);
            }
        }
    }

    @Override
    public void a() {

    }
}
