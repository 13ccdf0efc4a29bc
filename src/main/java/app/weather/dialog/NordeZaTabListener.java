/*
 * Handles the layer tabs of a RadarSettingDialog. Selecting a tab stores the layer name for its
 * position under go_layer, updates the layer title, tints the tab icon white, and calls the
 * owner's onLayerChanged. Deselecting a tab tints its icon black.
 */
package app.weather.dialog;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import cn.thonor.ctshttqyg.R;

import app.common.AppPreferences;

import com.google.android.material.tabs.TabLayout;

public final class NordeZaTabListener implements TabLayout.OnTabSelectedListener {

    public final RadarSettingDialog owner;

    public NordeZaTabListener(RadarSettingDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int index = tab.getPosition();
        String layer = AppPreferences.getLayerName(index);
        androidx.activity.AppUtils.putString(AppPreferences.app, "go_layer", layer);
        // The title is the Accu_Radar string followed by the layer title in parentheses, both
        // chosen by the tab's position.
        String text = owner.getString(R.string.Accu_Radar) + " (" + owner.getString(AppPreferences.getLayerTitleRes(index)) + ")";
        owner.binding.layerTitle.setText(text);
        // The tab is fetched again from binding.layerTabLayout by position, so positions must
        // match that layout's tab order.
        TabLayout.Tab tabAt = owner.binding.layerTabLayout.getTabAt(index);
        if (tabAt != null) {
            Drawable icon = tabAt.getIcon();
            if (icon != null) {
                icon.setTint(Color.WHITE);
            }
        }
        if (owner.callback != null) {
            owner.callback.onLayerChanged();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        int index = tab.getPosition();
        TabLayout.Tab tabAt = owner.binding.layerTabLayout.getTabAt(index);
        if (tabAt != null) {
            Drawable icon = tabAt.getIcon();
            if (icon != null) {
                icon.setTint(Color.BLACK);
            }
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
