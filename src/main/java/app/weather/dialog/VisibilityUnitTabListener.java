/*
 * Saves the selected tab's position as an int under setting_visibility_unit, calls the owner's
 * onSettingsChanged if a callback is set, and sets the owner's shouldNotify.
 */
package app.weather.dialog;

import android.util.Log;

import app.common.AppPreferences;

import com.google.android.material.tabs.TabLayout;

public final class VisibilityUnitTabListener implements TabLayout.OnTabSelectedListener {

    public final RadarSettingDialog owner;

    public VisibilityUnitTabListener(RadarSettingDialog owner) {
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
        // For example, the second tab stores 1.
        androidx.activity.AppUtils.putInt(AppPreferences.app, "setting_visibility_unit", index);
        if (owner.callback != null) {
            owner.callback.onSettingsChanged();
        }
        owner.shouldNotify = true;
    }
}
