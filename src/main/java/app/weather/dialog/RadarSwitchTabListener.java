/*
 * Turns the selected tab into the 24-hour time flag in AppPreferences, calls the owner's
 * onSettingsChanged if a callback is set, and sets the owner's shouldNotify.
 */
package app.weather.dialog;

import app.common.AppPreferences;

import com.google.android.material.tabs.TabLayout;

public final class RadarSwitchTabListener implements TabLayout.OnTabSelectedListener {
    public final RadarSettingDialog owner;

    public RadarSwitchTabListener(RadarSettingDialog owner) {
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
        final int index = tab.getPosition();
        // Position 1 turns on the 24-hour format; position 0, or any other position, turns it off.
        AppPreferences.set24HourFormat(index == 1);
        if (owner.callback != null) {
            owner.callback.onSettingsChanged();
        }
        owner.shouldNotify = true;
    }
}
