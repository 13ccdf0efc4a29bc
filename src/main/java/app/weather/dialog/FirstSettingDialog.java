/*
 * Shows a full-screen, non-cancelable first-run dialog with switches for temperature unit, wind
 * speed unit, time format and notifications. The okay button stores the switch values through
 * SettingsSwitchClickListener, which then calls saveAndDismiss. The back key calls saveAndDismiss
 * directly, without writing the switch values. saveAndDismiss clears the first-open flags,
 * refreshes the host activity, and then starts notifications or asks for the permission. host must
 * be set before either path runs; otherwise only the dismiss happens.
 */
package app.weather.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.SwitchCompat;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherMain;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

import app.common.AppPreferences;
import app.settings.AqiArcAttrs;
import widget.CacheCleaner;
import callbacks.FirstSettingHandler;
import city.CityRecord;
import city.CityStore;
import notifier.ChangeNotifier;
import notification.WeatherNotifier;
import pager.WeatherPage;

public class FirstSettingDialog extends androidx.fragment.app.DialogFragment implements DialogInterface.OnKeyListener {

    /**
     * int 默认值
     */
    public static final int DEFAULT_INT = 0;

    /**
     * saveAndDismiss casts this to FirstSettingHandler and its activity to ActivityWeatherMain, so
     * any other type fails the cast. It is cleared at the end of saveAndDismiss.
     */
    public FirstSettingCallback host;

    public final void saveAndDismiss() {
        // Dismissing comes first, so the dialog closes even when host is null and the rest is
        // skipped.
        dismiss();
        if (host != null) {
            ActivityWeatherMain activity = (ActivityWeatherMain) ((FirstSettingHandler) host).activity;
            HashMap<Integer, Boolean> showAlarmMap = ActivityWeatherMain.showAlarmMap;
            // Clears the first-run flags, both in preferences and in AqiArcAttrs.
            androidx.activity.AppUtils.putBoolean(AppPreferences.app, "first_open_setting", false);
            androidx.activity.AppUtils.putBoolean(AppPreferences.app, "first_open_app", false);
            AqiArcAttrs.setFirstOpen(false);
            HashSet<ChangeNotifier.Listener> listeners = ChangeNotifier.listeners;
            CacheCleaner.clean();
            activity.updater.update(3);
            activity.updater.update(4);
            activity.updater.update(10);
            // On the okay path, the click listener has already written the units, so the activity
            // applies the new values here.
            activity.applyUnitSettings();
            // Weather is refreshed only for the page at currentIndex, and only when CityStore
            // finds its city.
            WeatherPage page = activity.pagerAdapter.getPageAt(activity.currentIndex);
            if (page != null) {
                CityRecord record = CityStore.find(page.getCityId());
                if (record != null) {
                    activity.updateCityWeather(record.weather);
                }
            }
            // Reads the notification preference the click listener just wrote. Without permission,
            // it calls requestNotificationPermission with 4113 instead of starting the notifier.
            if (AppPreferences.isNotifyEnabled()) {
                if (!AqiArcAttrs.hasNotificationPermission()) {
                    activity.requestNotificationPermission(true, 4113);
                } else {
                    AqiArcAttrs.setNotificationEnabled(true);
                    WeatherNotifier.start(activity.getApplicationContext());
                }
            } else {
                AqiArcAttrs.setNotificationEnabled(false);
            }
        }
        // Clearing host means a repeated call, such as a second back key event, only dismisses and
        // skips the activity work.
        host = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is not cancelable, so back goes to onKey, which saves and dismisses instead
        // of simply cancelling.
        setCancelable(false);
        setStyle(0, R.style.AppTheme_FullScreenDialogFragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(this);
            Window window = dialog.getWindow();
            if (window != null) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);

                window.setWindowAnimations(R.style.AppTheme_FullScreenDialogFragment_Anim);

                Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams params = window.getAttributes();
                // For example, a display 1080 px wide gives a dialog 1026 px wide.
                params.width = (int) (defaultDisplay.getWidth() * 0.95);    //宽度为屏幕的0.95
                window.setAttributes(params);
            }
        }
        return LayoutInflater.from(getActivity()).inflate(R.layout.dialog_first_setting, container, false);
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final SwitchCompat tempSwitch = view.findViewById(R.id.switch_temp);
        final SwitchCompat windSpeedSwitch = view.findViewById(R.id.switch_wind_speed);
        final SwitchCompat timeFormatSwitch = view.findViewById(R.id.switch_time_format);
        final SwitchCompat notificationSwitch = view.findViewById(R.id.switch_notification);
        Locale locale = getResources().getConfiguration().locale;

        String language = locale.getLanguage().toLowerCase();
        String country = locale.getCountry().toLowerCase();
        // getCountry returns upper-case codes such as US, so both parts are lowercased before
        // comparing.
        boolean isTemp = "en".equals(language) && "us".equals(country);
        // en-US starts with the temperature switch off
        if (isTemp) {
            // In SettingsSwitchClickListener, an unchecked switch maps to temperature unit 1 and a
            // checked one to 0.
            tempSwitch.setChecked(false);
        }

        // On click, the listener reads all four switches, writes them to AppPreferences, and then
        // calls saveAndDismiss.
        view.findViewById(R.id.okay_btn).setOnClickListener(new SettingsSwitchClickListener(this, tempSwitch, windSpeedSwitch, timeFormatSwitch, notificationSwitch));
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Both the key-down and key-up events for back arrive here. Each returns true, so neither
        // reaches the dialog's default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveAndDismiss();
            return true;
        }
        return false;

    }

    public interface FirstSettingCallback {
    }
}
