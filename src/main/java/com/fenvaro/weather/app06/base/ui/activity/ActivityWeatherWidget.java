/*
 * Configures the shared notification-and-widget screen as the widgets page. It sets the widgets
 * title, registers a NotificationSyncObserver with the settings observer, and hosts an
 * AlarmDialogSubtype fragment. It uses the same base class and binding as
 * ActivityWeatherNotification, differing only in those three choices.
 */
package com.fenvaro.weather.app06.base.ui.activity;

import android.content.Context;

import androidx.fragment.app.Fragment;

import cn.thonor.ctshttqyg.R;

import app.dialogs.AlarmDialogSubtype;
import app.weather.ui2.NotificationSyncObserver;
import observers.SettingsObserver;
import navigation.ActivityStarter;

import com.fenvaro.weather.base.databinding.ActivityNotificationWidgetBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWidgetNotificationBase;

public class ActivityWeatherWidget extends ActivityWidgetNotificationBase<ActivityNotificationWidgetBaseBinding> {

    public static void actionStart(Context context) {
        ActivityStarter.start(context, ActivityWeatherWidget.class);
    }

    @Override
    public void changeUi() {
        viewBinding.notificationWidgetTitleView.tvTitle.setText(R.string.widgets);
        SettingsObserver.instance.observe(this, new NotificationSyncObserver(this, 0));
    }

    @Override
    public Fragment createFragment() {
        // A fresh fragment is created on every call.
        return new AlarmDialogSubtype();
    }
}
