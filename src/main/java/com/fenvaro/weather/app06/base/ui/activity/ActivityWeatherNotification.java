/*
 * Configures the shared notification-and-widget screen as the notification-style page. It sets
 * that title, registers a callback dispatcher with the settings observer, and hosts an
 * AlarmDialogBase fragment. It shares its base class and binding with ActivityWeatherWidget, which
 * differs only in title, observer and fragment.
 */
package com.fenvaro.weather.app06.base.ui.activity;

import android.content.Context;

import androidx.fragment.app.Fragment;

import cn.thonor.ctshttqyg.R;

import app.dialogs.AlarmDialogBase;
import app.consent.CallbackDispatcher;
import observers.SettingsObserver;
import navigation.ActivityStarter;

import com.fenvaro.weather.base.databinding.ActivityNotificationWidgetBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWidgetNotificationBase;

public class ActivityWeatherNotification extends ActivityWidgetNotificationBase<ActivityNotificationWidgetBaseBinding> {
    public static final int defaultIndex = 0;

    public static void actionStart(Context context) {
        ActivityStarter.start(context, ActivityWeatherNotification.class);
    }

    @Override
    public void changeUi() {
        viewBinding.notificationWidgetTitleView.tvTitle.setText(R.string.notification_style);
        SettingsObserver.instance.observe(this, new CallbackDispatcher(this, 2));
    }
    @Override
    public Fragment createFragment() {
        // A fresh fragment is created on every call.
        return new AlarmDialogBase();

    }
}
