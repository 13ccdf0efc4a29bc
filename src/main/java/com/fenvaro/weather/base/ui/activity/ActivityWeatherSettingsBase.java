/*
 * Drives a settings screen whose subclasses supply the feature flags, the theme hooks, the
 * setting-window activity class and the way each CLASS_ section is started. initViews and initData
 * prepare the rows, and from then on every row routes through the single onClick dispatcher. That
 * dispatcher either toggles a preference in place, requests a notification permission, or opens
 * the setting window with a numeric SETTING_TYPE and a shared-element transition. Results return
 * through onActivityResult, while onResume re-reads the stored preferences to refresh labels,
 * switches and new-feature dots and to complete permission requests that onClick left pending. The
 * static sCurrentSettingType outlives a single instance and is cleared on destroy unless a restart
 * is under way.
 */
package com.fenvaro.weather.base.ui.activity;

import app.settings.AqiArcAttrs;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.AppUtils;
import androidx.appcompat.widget.a1_2;

import app.common.AppPreferences;
import app.common.WeatherFormat;
import app.tree.CityManager;
import app.ui.listeners.ComponentListProvider;
import app.weather.notify.WeatherNotificationManager;
import app.weather.tasks.WorkerRunnable;

import cn.thonor.ctshttqyg.R;

import com.bumptech.glide.manager.i_2;
import com.fenvaro.promotion.ads.helper.AdsHelper;
import com.fenvaro.weather.base.databinding.ActivityWeatherSettingsBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.tencent.shadow.core.runtime.ShadowActivity;
import com.tencent.shadow.core.runtime.UriConverter;

import analytics.AnalyticsTracker;

import format.FormatUtil;

import app.support.ActivityOptionsCompat;

import store.PlayStoreChecker;

import app.util.CollectionUtils;

import text.StringUtils;

import java.util.concurrent.Executor;

import net.fenvaro.android.xmlparser.PrivacyActivity;
import net.fenvaro.android.xmlparser.feedback.FeedbackActivity;
import net.fenvaro.android.xmlparser.gift.GiftWithGameActivity;
import net.fenvaro.android.xmlparser.update.UpdateManager;

import transition.SharedElementPair;

import notifier.ChangeNotifier;

import weather.forecast.alerts.widget.IntentUtil;

/**
 * Generic over the binding type so subclasses can use a binding derived from the shared settings
 * layout while every row reference here stays valid.
 */
public abstract class ActivityWeatherSettingsBase<T extends ActivityWeatherSettingsBaseBinding> extends BaseActivity<T> implements View.OnClickListener {
    /**
     * Section codes passed to the subclass's actionStart; the subclass decides which screen each
     * one opens.
     */
    public static final int CLASS_NOTIFICATION = 1;
    public static final int CLASS_SETTINGS = 2;
    public static final int CLASS_ALWAYS_READY = 3;
    /**
     * Set only just before the screen finishes itself to restart, so that onDestroy keeps
     * sCurrentSettingType; initData clears it again on the new instance.
     */
    public boolean isRestarting = false;
    public static final int CLASS_BACKGROUND_ALPHA = 4;
    public static final int CLASS_WIDGETS = 5;
    /**
     * Set when onClick asks for the notification permission; onResume reads it to enable
     * notifications once the user comes back with the permission granted.
     */
    public boolean pendingNotificationPermission = false;
    /**
     * Static, so it survives from one instance to the next; onDestroy resets it to 0 except on the
     * font-size restart.
     */
    public static int sCurrentSettingType;

    /**
     * Pending flags for the temperature and alert push rows; each one stays set until onResume
     * finds the permission granted and opens the matching window.
     */
    public boolean pendingPushTempPermission = false;
    public boolean pendingPushAlertPermission = false;

    @Override
    public final void initViews() {
        // Rows that depend on optional features are hidden with GONE so they take no space when
        // the subclass reports the feature as missing.
        viewBinding.titleView.tvTitle.setText(R.string.settings);
        viewBinding.notificationAudioView.setVisibility(hasWeatherBgmFunc() ? View.VISIBLE : View.GONE);
        viewBinding.notificationReadyView.setVisibility(hasAlwaysReadyFunc() ? View.VISIBLE : View.GONE);
        viewBinding.displayFontSizeView.setVisibility(hasFontSizeFunc() ? View.VISIBLE : View.GONE);
        viewBinding.displayThemeView.setVisibility(hasSelectThemeFunc() ? View.VISIBLE : View.GONE);
        // In right-to-left layouts the back arrow is rotated half a turn and each row's value text
        // gets a left-pointing chevron in place of its usual drawable.
        if (isRtl) {
            findViewById(R.id.btn_back).setRotation(180f);
            applyChevronLeft(viewBinding.notificationStyleContent);
            applyChevronLeft(viewBinding.notificationReadyContent);
            applyChevronLeft(viewBinding.pushTempContent);
            applyChevronLeft(viewBinding.pushAlertContent);
            applyChevronLeft(viewBinding.pushDailyContent);
            applyChevronLeft(viewBinding.unitTempContent);
            applyChevronLeft(viewBinding.unitWindContent);
            applyChevronLeft(viewBinding.unitPrecipitationContent);
            applyChevronLeft(viewBinding.unitVisibilityContent);
            applyChevronLeft(viewBinding.unitPressureContent);
            applyChevronLeft(viewBinding.displayFontSizeContent);
            applyChevronLeft(viewBinding.displayThemeContent);
            applyChevronLeft(viewBinding.displayDateFormatContent);
            applyChevronLeft(viewBinding.displayDatasourceContent);
        }
    }

    /**
     * Puts the left chevron in the start slot of the text view and clears the other three slots.
     */
    public final void applyChevronLeft(TextView tv) {
        Drawable drawable = getResources().getDrawable(R.drawable.ic_round_chevron_left_24);
        // setCompoundDrawables draws a drawable only inside its bounds, so without this call the
        // chevron would have zero size and stay invisible.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Every row shares this activity as its listener, so any row added to the layout must also get
     * a branch in onClick or its clicks are ignored.
     */
    @Override
    public final void initData() {
        viewBinding.titleView.btnBack.setOnClickListener(this);
        viewBinding.widgetsView.setOnClickListener(this);
        viewBinding.notificationView.setOnClickListener(this);
        viewBinding.notificationStyleView.setOnClickListener(this);
        viewBinding.notificationAudioView.setOnClickListener(this);
        viewBinding.notificationReadyView.setOnClickListener(this);
        viewBinding.pushTempView.setOnClickListener(this);
        viewBinding.pushAlertView.setOnClickListener(this);
        viewBinding.pushDailyView.setOnClickListener(this);
        viewBinding.pushSummaryView.setOnClickListener(this);
        viewBinding.unitTempView.setOnClickListener(this);
        viewBinding.unitWindView.setOnClickListener(this);
        viewBinding.unitPrecipitationView.setOnClickListener(this);
        viewBinding.unitVisibilityView.setOnClickListener(this);
        viewBinding.unitPressureView.setOnClickListener(this);
        viewBinding.displayDateFormatView.setOnClickListener(this);
        viewBinding.displayRadarView.setOnClickListener(this);
        viewBinding.displayTimeFormatView.setOnClickListener(this);
        viewBinding.displayThemeView.setOnClickListener(this);
        viewBinding.displayFontSizeView.setOnClickListener(this);
        viewBinding.displayFontStyleView.setOnClickListener(this);
        viewBinding.displayDatasourceView.setOnClickListener(this);
        viewBinding.aboutRateView.setOnClickListener(this);
        viewBinding.aboutPrivacyView.setOnClickListener(this);
        viewBinding.aboutUpdateView.setOnClickListener(this);
        viewBinding.feedbackView.setOnClickListener(this);
        viewBinding.hotView.setOnClickListener(this);
        viewBinding.displayShadowAlphaView.setOnClickListener(this);
        // Cleared here so a new instance created by the font-size restart begins with no restart
        // in progress.
        isRestarting = false;
        viewBinding.settingScroll.setOnScrollChangedListener(ComponentListProvider.INSTANCE_A);
        Log.d("ActivityWeatherSettings", "initListeners: " + sCurrentSettingType);
        // Posts work built from this activity and the value 3, to run 100 ms later on the Handler
        // of the calling thread.
        new Handler().postDelayed(new a1_2(this, 3), 100L);
        // Subclass hook, called last so it runs after all listeners are attached.
        changeUiStyle();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_back) {
            onBackPressed();
        } else if (viewId == R.id.notification_view) {
            // Without the system permission the preference is forced off and the request is sent;
            // onResume later completes the toggle if the user grants it.
            if (!AqiArcAttrs.hasNotificationPermission()) {
                AppPreferences.setNotifyEnabled(false);
                pendingNotificationPermission = true;
                requestNotificationPermission(true, 0x1011);
                return;
            }
            // Flips the stored flag and then mirrors it to the switch, the style row, the
            // notification state and the scheduler, so all of them agree with the preference.
            AppPreferences.setNotifyEnabled(!AppPreferences.isNotifyEnabled());
            viewBinding.notificationViewSw.setChecked(AppPreferences.isNotifyEnabled());
            if (AppPreferences.isNotifyEnabled()) {
                findViewById(R.id.notification_style_view).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.notification_style_view).setVisibility(View.GONE);
            }
            AqiArcAttrs.setNotificationState(AppPreferences.isNotifyEnabled());
            // Turning on schedules the periodic notification, while turning off only calls
            // updateNotifications.
            if (AppPreferences.isNotifyEnabled()) {
                WeatherNotificationManager.schedulePeriodicNotify(getApplicationContext());
            } else {
                WeatherNotificationManager.updateNotifications(getApplicationContext());
            }
        } else if (viewId == R.id.notification_style_view) {
            actionStart(CLASS_NOTIFICATION);
        }else if (viewId==R.id.widgets_view){
            // Hides the new-widget dot right away; onResume shows it again whenever ChangeNotifier
            // still reports a new widget.
            viewBinding.widgetsViewNewPoint.setVisibility(View.GONE);
            actionStart(CLASS_WIDGETS);
        } else if (viewId == R.id.notification_ready_view) {
            actionStart(CLASS_ALWAYS_READY);
        } else if (viewId == R.id.notification_audio_view) {
            // The switch is flipped first and its new state is then saved, so the stored value
            // always matches what is on screen; onResume reads it back with a default of true.
            viewBinding.notificationAudioSw.setChecked(!viewBinding.notificationAudioSw.isChecked());
            boolean isCheck = viewBinding.notificationAudioSw.isChecked();
            AppUtils.putBoolean(AppPreferences.app, "weather_audio_switch", isCheck);
        } else if (viewId == R.id.push_temp_view) {
            // Same pending pattern as the notification row: mark the flag, request the permission,
            // and let onResume open window 0 once it is granted.
            if (!AqiArcAttrs.hasTempPushPermission()) {
                pendingPushTempPermission = true;
                requestNotificationPermission(true, 0x1012);
                return;
            }
            // Window type 0 is the temperature push setting; the types used below are 1 alert, 2
            // daily, 3 to 7 the units, 8 date format, 9 font size, 12 data source, 13 theme and 16
            // radar.
            startSettingWindow(0, createSharedElements(R.id.push_temp_view, R.id.push_temp_title));
        } else if (viewId == R.id.push_alert_view) {
            if (!AqiArcAttrs.hasAlertPushPermission()) {
                pendingPushAlertPermission = true;
                requestNotificationPermission(true, 0x1014);
                return;
            }
            startSettingWindow(1, createSharedElements(R.id.push_alert_view, R.id.push_alert_title));
        } else if (viewId == R.id.push_daily_view) {
            startSettingWindow(2, createSharedElements(R.id.push_daily_view, R.id.push_daily_title));
        } else if (viewId == R.id.push_summary_view) {
            // The summary item has no action.
        } else if (viewId == R.id.unit_temp_view) {
            startSettingWindow(3, createSharedElements(R.id.unit_temp_view, R.id.unit_temp_title));
        } else if (viewId == R.id.unit_wind_view) {
            startSettingWindow(4, createSharedElements(R.id.unit_wind_view, R.id.unit_wind_title));
        } else if (viewId == R.id.unit_precipitation_view) {
            startSettingWindow(5, createSharedElements(R.id.unit_precipitation_view, R.id.unit_precipitation_title));
        } else if (viewId == R.id.unit_visibility_view) {
            startSettingWindow(6, createSharedElements(R.id.unit_visibility_view, R.id.unit_visibility_title));
        } else if (viewId == R.id.unit_pressure_view) {
            startSettingWindow(7, createSharedElements(R.id.unit_pressure_view, R.id.unit_pressure_title));
        } else if (viewId == R.id.display_date_format_view) {
            startSettingWindow(8, createSharedElements(R.id.display_date_format_view, R.id.display_date_format_title));
        } else if (viewId == R.id.display_radar_view) {
            // Stores 3 so that the status < 3 check in onResume hides the radar dot on every later
            // visit.
            AppUtils.putInt(AppPreferences.app, "new_radar_status", 3);
            viewBinding.displayRadarNewPoint.setVisibility(View.GONE);
            startSettingWindow(16, createSharedElements(R.id.display_radar_view, R.id.display_radar_title));
        } else if (viewId == R.id.display_time_format_view) {
            // Toggles the 24-hour preference in place, with no window opened, and logs analytics
            // event 10.
            boolean checked = !AppPreferences.is24HourFormat();
            viewBinding.displayTimeFormatContent.setChecked(checked);
            AppPreferences.set24HourFormat(checked);
            AnalyticsTracker.logEvent(10);
        } else if (viewId == R.id.display_font_size_view) {
            startSettingWindow(9, createSharedElements(R.id.display_font_size_view, R.id.display_font_size_title));
        }else if (viewId == R.id.display_font_style_view){
            // The font style item has no action.
        } else if (viewId == R.id.display_theme_view) {
            startSettingWindow(13, createSharedElements(R.id.display_theme_view, R.id.display_theme_title));
        } else if (viewId == R.id.display_datasource_view) {
            startSettingWindow(12, createSharedElements(R.id.display_datasource_view, R.id.display_datasource_title));
        } else if (viewId == R.id.about_rate_view) {
            Executor executor = CollectionUtils.executor;
            try {
                // When the checker returns false, the intent is limited to the Play Store package
                // and the app-open ad flag is turned off before launching; otherwise the market
                // URI goes to whatever handler resolves it.
                boolean playStoreAvailable = PlayStoreChecker.isAvailable(this);
                if (!playStoreAvailable) {
                    Uri uri = UriConverter.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(uri);
                    intent.setPackage("com.android.vending");
                    AdsHelper.getInstance(getApplication()).appOpenAdEnabled = false;
                    startActivity(intent);
                } else {
                    Uri uri = UriConverter.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(uri);
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewId == R.id.about_privacy_view) {
            Intent privacy = new Intent(this, PrivacyActivity.class);
            // Opens the privacy page through IntentUtil.
            IntentUtil.intentToP(this);
        } else if (viewId == R.id.about_update_view) {
            try {
                UpdateManager updateManager = new UpdateManager();
                IntentUtil.intentToT(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (viewId == R.id.feedback_view) {
            // Opens feedback with the value -1 passed to intentToFeedback.
            FeedbackActivity.intentToFeedback(this, -1);
        }  else if (viewId == R.id.display_shadow_alpha_view) {
            actionStart(CLASS_BACKGROUND_ALPHA);
        }else if (viewId == R.id.hot_view) {
            startActivity(new Intent(this, GiftWithGameActivity.class));
        }
    }

    /**
     * The view and title ids must exist in the current layout, or findViewById returns null for
     * the pair.
     */
    public final SharedElementPair[] createSharedElements(int viewId, int titleId) {
        View view = findViewById(viewId);
        View title = findViewById(titleId);
        // Each view is paired with a transition name taken from string resources, so the opened
        // window can animate its matching views from the row and its title.
        SharedElementPair<View, String> item = new SharedElementPair<>(
                view, getString(R.string.setting_transition_name_item));
        SharedElementPair<View, String> titleItem = new SharedElementPair<>(
                title, getString(R.string.setting_transition_name_item_title));
        return new SharedElementPair[]{item, titleItem};
    }

    /**
     * Launches the subclass's window class with request code 272; the window reads SETTING_TYPE to
     * decide which option list to show, and its result comes back to onActivityResult.
     */
    public final void startSettingWindow(int actionType, SharedElementPair[] sharedElements) {
        Intent intent = new Intent(this, getSettingWindowClass());
        intent.putExtra("SETTING_TYPE", actionType);
        startActivityForResult(intent, 272,
                ActivityOptionsCompat.makeSceneTransition(this, sharedElements).toBundle());
    }

    /**
     * Receives one of the CLASS_ codes; this class passes 1 to 5 here.
     */
    public abstract void actionStart(int operation);

    /**
     * The window class started by startSettingWindow for every numeric setting type.
     */
    public abstract Class<? extends ShadowActivity> getSettingWindowClass();

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 273 carries the type of the window that just closed, and types other than 9 and
        // 13 are handled only by the label refresh in onResume.
        if (resultCode == 273) {
            if (data != null) {
                // A font-size change rebuilds the screen: the restart flag keeps
                // sCurrentSettingType, finish runs with no exit animation, and the subclass starts
                // CLASS_SETTINGS again.
                if (data.getIntExtra("SETTING_TYPE", 0) == 9) {
                    isRestarting = true;
                    finish();
                    overridePendingTransition(0, 0);
                    actionStart(CLASS_SETTINGS);
                } else if (data.getIntExtra("SETTING_TYPE", 0) == 13) {
                    // A theme change is applied in place through the subclass hook, with no
                    // restart.
                    refreshTheme();
                }
            }
        } else if (resultCode == 274) {
            AnalyticsTracker.logEvent(12);
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only a normal exit resets the static type to 0; during the font-size restart it carries
        // over to the new instance.
        if (!isRestarting) {
            sCurrentSettingType = 0;
        }
    }

    /**
     * Feature flags read by initViews to show or hide the audio, always-ready, font-size and theme
     * rows.
     */
    public abstract boolean hasWeatherBgmFunc();

    public abstract boolean hasAlwaysReadyFunc();

    public abstract boolean hasFontSizeFunc();

    public abstract boolean hasSelectThemeFunc();

    public abstract void changeUiStyle();

    public abstract void refreshTheme();

    /**
     * Runs every time the screen comes back to the front, including returns from setting windows
     * and the system permission dialog, so each label here reflects the current preferences.
     */
    @Override
    public final void onResume() {
        super.onResume();
        boolean isNewWidget = ChangeNotifier.hasNewWidgetPoint();
        if (isNewWidget) {
            viewBinding.widgetsViewNewPoint.setVisibility(View.VISIBLE);
        } else {
            viewBinding.widgetsViewNewPoint.setVisibility(View.GONE);
        }
        int status = AppUtils.getInt(AppPreferences.app, "new_radar_status", 0);
        // Shows the radar dot until the stored status reaches 3, which the radar row click writes;
        // the default 0 keeps the dot visible.
        viewBinding.displayRadarNewPoint.setVisibility(status < 3 ? View.VISIBLE : View.GONE);
        if (pendingNotificationPermission) {
            // If the permission has been granted, the deferred enable completes and posts work to
            // run 300 ms later; otherwise the state is set to off and the flag stays set, so the
            // next resume checks again.
            if (AqiArcAttrs.hasNotificationPermission()) {
                AppPreferences.setNotifyEnabled(true);
                AqiArcAttrs.setNotificationState(true);
                viewBinding.notificationViewSw.setChecked(AppPreferences.isNotifyEnabled());
                if (AppPreferences.isNotifyEnabled()) {
                    findViewById(R.id.notification_style_view).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.notification_style_view).setVisibility(View.GONE);
                }
                AqiArcAttrs.setNotificationState(AppPreferences.isNotifyEnabled());
                new Handler().postDelayed(new WorkerRunnable(this, 3), 300L);
                pendingNotificationPermission = false;
            } else {
                AqiArcAttrs.setNotificationState(false);
            }
        } else {
            // With no request pending, the switch and style row follow the preference, but they
            // show as off whenever the permission has since been revoked.
            if (AppPreferences.isNotifyEnabled()) {
                if (AqiArcAttrs.hasNotificationPermission()) {
                    findViewById(R.id.notification_style_view).setVisibility(View.VISIBLE);
                    viewBinding.notificationViewSw.setChecked(AppPreferences.isNotifyEnabled());

                    WeatherNotificationManager.schedulePeriodicNotify(getApplicationContext());
                } else {
                    viewBinding.notificationViewSw.setChecked(false);
                    findViewById(R.id.notification_style_view).setVisibility(View.GONE);
                    WeatherNotificationManager.updateNotifications(getApplicationContext());
                }
                AqiArcAttrs.setNotificationState(true);
            } else {
                viewBinding.notificationViewSw.setChecked(false);
                findViewById(R.id.notification_style_view).setVisibility(View.GONE);
                WeatherNotificationManager.updateNotifications(getApplicationContext());
                AqiArcAttrs.setNotificationState(false);
            }
        }
        // Radar types other than 0, 1 and 2 leave the label as it was.
        if (AppPreferences.getRadarType() == 0) {
            viewBinding.displayRadarContent.setText("GO Radar");
        } else if (AppPreferences.getRadarType() == 1) {
            viewBinding.displayRadarContent.setText("MSN Radar");
        } else if (AppPreferences.getRadarType() == 2) {
            viewBinding.displayRadarContent.setText("Other Radar");
        }
        viewBinding.notificationAudioSw.setChecked(AppUtils.getBoolean(AppPreferences.app, "weather_audio_switch", true));
        // Opens the temperature push window automatically after a granted request, then clears the
        // flag so the window is not reopened on the next resume.
        if (pendingPushTempPermission) {
            if (AqiArcAttrs.hasTempPushPermission()) {
                AqiArcAttrs.setTempPushState(true);
                startSettingWindow(0, createSharedElements(R.id.push_temp_view, R.id.push_temp_title));
                pendingPushTempPermission = false;
            }
        }
        // Without the permission, 0 is stored under the temperature push key before the label is
        // read.
        if (!AqiArcAttrs.hasTempPushPermission()) {
            AppUtils.putInt(AppPreferences.app, "setting_temperature_push", 0);
            AqiArcAttrs.setTempPushState(false);
        } else {
            AqiArcAttrs.setTempPushState(true);
        }
        String[] tempPushOption = getResources().getStringArray(R.array.temp_remind_entries);
        // The stored temperature push value is used as an index into the entries array and must
        // fall inside it.
        viewBinding.pushTempContent.setText(tempPushOption[AppPreferences.getTemperaturePush()]);
        if (pendingPushAlertPermission) {
            if (AqiArcAttrs.hasAlertPushPermission()) {
                AqiArcAttrs.setAlertPushState(true);
                startSettingWindow(1, createSharedElements(R.id.push_alert_view, R.id.push_alert_title));
                pendingPushAlertPermission = false;
            }
        }
        // Same handling for alerts: a missing permission stores alert type 0, and the label then
        // reads that index.
        if (!AqiArcAttrs.hasAlertPushPermission()) {
            AppPreferences.setAlertPushType(0);
            AqiArcAttrs.setAlertPushState(false);
        } else {
            AqiArcAttrs.setAlertPushState(true);
        }
        String[] alertPushOption = getResources().getStringArray(R.array.alert_remind_entries);
        viewBinding.pushAlertContent.setText(alertPushOption[AppPreferences.getAlertPushType()]);
        // Without permission to draw overlays, the daily time is cleared, so the row below shows
        // the off string.
        if (!Settings.canDrawOverlays(this)) {
            AppPreferences.setDailyPushTime("");
        }
        String dailyPushTime = AppPreferences.getDailyPushTime();
        if ("".equals(dailyPushTime)) {
            viewBinding.pushDailyContent.setText(getResources().getString(R.string.fenvaro_capital_off));
        } else {
            // In 24-hour mode the stored string is shown unchanged.
            if (AppPreferences.is24HourFormat()) {
                viewBinding.pushDailyContent.setText(dailyPushTime);
            } else {
                TextView pushDailyContent = viewBinding.pushDailyContent;
                String[][] formats = WeatherFormat.unitTable;
                String time12 = "";
                // The stored time must be "hour:minutes" with both parts numeric, or parseInt or
                // the split index throws. Before noon the stored string gets " AM" appended
                // ("08:30" gives "08:30 AM"), but hour 0 shows as 12. Otherwise the hour is
                // reduced by 12 ("14:05" gives "2:05 PM"), but hour 12 stays 12.
                if (dailyPushTime != null) {
                    String[] parts = dailyPushTime.split(":");
                    int hour = Integer.parseInt(parts[0]);
                    // Validates the minutes part.
                    Integer.parseInt(parts[1]);
                    time12 = hour == 0 ? new StringBuilder().append(12).append(":").append(parts[1]).append(" AM").toString()
                            : hour < 12 ? StringUtils.concat(dailyPushTime, " AM")
                            : new StringBuilder().append(hour == 12 ? 12 : hour - 12).append(":").append(parts[1]).append(" PM").toString();
                }
                pushDailyContent.setText(time12);
            }
        }
        String[] tempUnitOption = getResources().getStringArray(R.array.temp_entries);
        viewBinding.unitTempContent.setText(tempUnitOption[AppPreferences.getTemperatureUnit()]);
        String[] windUnitOption = getResources().getStringArray(R.array.wind_speed_entries);
        viewBinding.unitWindContent.setText(windUnitOption[AppPreferences.getWindUnit()]);
        String[] precipitationUnitOption = getResources().getStringArray(R.array.precipitation_entries);
        viewBinding.unitPrecipitationContent.setText(precipitationUnitOption[AppPreferences.getRainfallUnit()]);
        String[] visibilityUnitOption = getResources().getStringArray(R.array.visibility_entries);
        viewBinding.unitVisibilityContent.setText(visibilityUnitOption[AppPreferences.getVisibilityUnit()]);
        String[] pressureUnitOption = getResources().getStringArray(R.array.pressure_entries);
        // Only the pressure index is range-checked: with four entries a stored 5 is reset to 0
        // before the lookup.
        if (AppPreferences.getPressureUnit() >= pressureUnitOption.length) {
            AppPreferences.setPressureUnit(0);// Reset an out-of-range pressure unit index.
        }
        viewBinding.unitPressureContent.setText(pressureUnitOption[AppPreferences.getPressureUnit()]);
        viewBinding.displayDateFormatContent.setText(i_2.s(AppPreferences.getDateFormat()));
        String[] fontSizeOption = getResources().getStringArray(R.array.font_size_entries);
        int fontSizeIndex;
        float currentScale = AppPreferences.getFontScale();
        // Uses exact float comparison against the fixed scales; -1 maps to the first entry, and
        // any other value, such as 1.2f, falls back to index 2, the same entry as 1.0f.
        if (currentScale == -1) {
            fontSizeIndex = 0;
        } else if (currentScale == 0.85f) {
            fontSizeIndex = 1;
        } else if (currentScale == 1.0f) {
            fontSizeIndex = 2;
        } else if (currentScale == 1.15f) {
            fontSizeIndex = 3;
        } else if (currentScale == 1.3f){
            fontSizeIndex = 4;
        }else if (currentScale == 1.45f){
            fontSizeIndex = 5;
        }else{
            fontSizeIndex = 2;
        }
        viewBinding.displayFontSizeContent.setText(fontSizeOption[fontSizeIndex]);
        viewBinding.displayTimeFormatContent.setChecked(AppPreferences.is24HourFormat());
        viewBinding.notificationAudioSw.setChecked(AppUtils.getBoolean(AppPreferences.app, "weather_audio_switch", true));
        float alpha = AppUtils.getFloat(AppPreferences.app, "setting_background_alpha", 0.5F);
        // The cast truncates, so the default 0.5 gives 50 and 0.333 gives 33, which is then
        // combined with the " %" suffix.
        int percent = (int) (alpha * 100.0F);
        String persentStr = FormatUtil.buildString(new StringBuilder(), percent, " %");
        viewBinding.displayShadowAlphaContent.setText(persentStr);
        int dataType = CityManager.getDataSource();
        // Data source codes other than 1 to 4 leave the label unchanged.
        if (dataType == 1) {
            viewBinding.displayDatasourceContent.setText("AccuWeather");
        } else if (dataType == 2) {
            viewBinding.displayDatasourceContent.setText("World Weather Online");
        } else if (dataType == 3) {
            viewBinding.displayDatasourceContent.setText("Weather Bit");
        } else if (dataType == 4) {
            viewBinding.displayDatasourceContent.setText("Open Weather");
        }
        boolean bringSunscreen = AppPreferences.isBringSunscreen();
        boolean bringCoat = AppPreferences.isBringCoast();
        boolean bringUmbrella = AppPreferences.isBringUmbrella();
        String unny = getString(R.string.co_sunscreens);
        String coat = getString(R.string.co_coat);
        String umbrella = getString(R.string.co_umbrella);
        // The chosen items are joined with "/" in the fixed order sunscreen, coat, umbrella, so
        // coat and umbrella alone give "coat/umbrella", and none selected shows the off string.
        if (bringSunscreen && bringCoat && bringUmbrella) {
            String result = unny + "/" + coat + "/" + umbrella;
            viewBinding.notificationReadyContent.setText(result);
        } else if (bringSunscreen && bringCoat) {
            String result = unny + "/" + coat;
            viewBinding.notificationReadyContent.setText(result);
        } else if (bringSunscreen && bringUmbrella) {
            String result = unny + "/" + umbrella;
            viewBinding.notificationReadyContent.setText(result);
        } else if (bringCoat && bringUmbrella) {
            String result = coat + "/" + umbrella;
            viewBinding.notificationReadyContent.setText(result);
        } else if (bringSunscreen) {
            viewBinding.notificationReadyContent.setText(unny);
        } else if (bringCoat) {
            viewBinding.notificationReadyContent.setText(coat);
        } else if (bringUmbrella) {
            viewBinding.notificationReadyContent.setText(umbrella);
        } else {
            viewBinding.notificationReadyContent.setText(getString(R.string.fenvaro_capital_off));
        }
    }
}
