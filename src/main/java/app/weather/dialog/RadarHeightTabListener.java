/*
 * Saves the selected tab's text under the go_height preference and calls the owner's
 * onSettingsChanged if a callback is set. Unlike the unit listeners, it leaves shouldNotify
 * untouched.
 */
package app.weather.dialog;

import android.util.Log;

import app.common.AppPreferences;

import com.google.android.material.tabs.TabLayout;

public final class RadarHeightTabListener implements TabLayout.OnTabSelectedListener {

    public final RadarSettingDialog owner;

    public RadarHeightTabListener(RadarSettingDialog owner) {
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
        // The tab's label is stored, not its position. The cast needs the label to have been set
        // as a String.
        final String index = (String) tab.getText();
        androidx.activity.AppUtils.putString(AppPreferences.app, "go_height", index);
        if (owner.callback != null) {
            owner.callback.onSettingsChanged();
        }
    }
}
