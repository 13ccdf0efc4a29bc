/*
 * Saves the selected tab's position as the temperature unit in AppPreferences, calls the owner's
 * onSettingsChanged if a callback is set, and sets the owner's shouldNotify. Tab order must match
 * the temperature unit values.
 */
package app.weather.dialog;

import android.util.Log;

import app.common.AppPreferences;

import com.google.android.material.tabs.TabLayout;

public final class RadarOptionTabListener implements TabLayout.OnTabSelectedListener {

    public final RadarSettingDialog owner;

    public RadarOptionTabListener(RadarSettingDialog owner) {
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
        // For example, the second tab writes temperature unit 1.
        AppPreferences.setTemperatureUnit(index);
        if (owner.callback != null) {
            owner.callback.onSettingsChanged();
        }
        owner.shouldNotify = true;
    }
}
