/*
 * Handles the okay button of FirstSettingDialog. It turns the four switch states into preference
 * values, writes them to AppPreferences, and then lets the dialog finish through saveAndDismiss.
 */
package app.weather.dialog;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import app.common.AppPreferences;

public final class SettingsSwitchClickListener implements View.OnClickListener {

    public final FirstSettingDialog dialog;
    public final SwitchCompat tempSwitch;
    public final SwitchCompat windSpeedSwitch;
    public final SwitchCompat timeFormatSwitch;
    public final SwitchCompat notificationSwitch;

    public SettingsSwitchClickListener(FirstSettingDialog firstSettingDialog, SwitchCompat tempSwitch,
                                       SwitchCompat windSpeedSwitch, SwitchCompat timeFormatSwitch, SwitchCompat notificationSwitch) {
        this.dialog=firstSettingDialog;
        this.tempSwitch = tempSwitch;
        this.windSpeedSwitch = windSpeedSwitch;
        this.timeFormatSwitch = timeFormatSwitch;
        this.notificationSwitch = notificationSwitch;
    }

    @Override
    public void onClick(View v) {
        int defaultValue = FirstSettingDialog.DEFAULT_INT;
        // An unchecked temperature switch gives unit 1 and a checked one gives 0, which matches
        // en-US starting unchecked.
        final int temp = !tempSwitch.isChecked() ? 1 : 0;
        // A checked wind switch gives unit 2 and an unchecked one gives 0; this listener never
        // writes unit 1.
        final int mph = windSpeedSwitch.isChecked() ? 2 : 0;
        final boolean is24 = timeFormatSwitch.isChecked();
        final boolean enableNotification = notificationSwitch.isChecked();

        AppPreferences.setTemperatureUnit(temp);
        AppPreferences.setWindUnit(mph);
        AppPreferences.set24HourFormat(is24);
        AppPreferences.setNotifyEnabled(enableNotification);

        // This runs after the writes because saveAndDismiss applies the units and reads the
        // notification preference.
        dialog.saveAndDismiss();
    }
}
