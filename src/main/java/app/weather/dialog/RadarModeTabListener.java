/*
 * Saves the selected tab's position as the wind unit in AppPreferences, calls the owner's
 * onSettingsChanged if a callback is set, and sets the owner's shouldNotify. Tab order must match
 * the wind unit values.
 */
package app.weather.dialog;

import android.util.Log;

import app.common.AppPreferences;

import com.google.android.material.tabs.TabLayout;

public final class RadarModeTabListener implements TabLayout.OnTabSelectedListener {

    public final RadarSettingDialog owner;

    public RadarModeTabListener(RadarSettingDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Log.d("DialogRadarSetting", "onTabSelected: " + tab.getPosition());
        final int index = tab.getPosition();
        // For example, the first tab writes wind unit 0.
        AppPreferences.setWindUnit(index);
        if (owner.callback != null) {
            owner.callback.onSettingsChanged();
        }
        owner.shouldNotify = true;
    }
}
