/*
 * Base Application that connects the weather app's shared modules when the process starts.
 * onCreate stores the singleton and then fills static fields of the data module, plugin bridge, UI
 * settings, notification, widget and remote-view modules. It also registers itself as a
 * CityManager update listener. As the plugin bridge's weather provider it answers city,
 * air-quality and day/night queries from CityManager. It reacts to update results by refreshing
 * plugins, widgets and the periodic notification, chosen by the flag bits 0x40 and 8. It also
 * chooses which ad goes into a layout, holds the shared radar and news web views, and builds the
 * intents that widgets and notifications open. Subclasses supply the names, activity classes, icon
 * resources, data source and ad sources.
 */
package com.fenvaro.weather.base;

import model.AirQualityData;
import model.CityData;
import model.DailyForecast;
import model.LocationData;
import model.WeatherAlert;

import app.promotion.GiftViewHelper;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.apod.TaskWrapper;

import statistics.StatisticsReporter;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.promotion.ads.helper.AdsHelper;
import com.fenvaro.weather.view.mars.MarsWeaViewModel;
import com.fenvaro.weather.view.msn.MsnView;
import com.fenvaro.weather.view.radar.GoWeatherRadarView;
import com.tencent.shadow.core.runtime.ShadowActivity;
import com.tencent.shadow.core.runtime.ShadowApplication;

import fenvaro.lib.weather.remote_view.ui.configuration._Widget5x2StyleConfigurationActivity;
import fenvaro.lib.weather.remote_view.ui.configuration._WidgetAutoConfigurationActivity;

import d6.AppLifecycleTracker;
import analytics.AnalyticsTracker;
import analytics.RefreshListener;

import app.AppSettings;

import e7.AppShortcuts;

import app.util.CollectionUtils;

import app.weather.notify.WeatherNotificationContext;

import ads.AdSource;

import news.MsnNewsHelper;

import h4.AlertCallback;
import h4.NotificationBuilder;
import h4.NotificationController;
import h4.NotificationListener;

import foreground.ForegroundTracker;

import config.AppConfig;

import app.weather.plugin.PluginBridge;

import app.weather.notify.NotificationCallbacks;
import app.weather.notify.WeatherNotificationManager;

import m3.AdCallback;

import app.dialogs.PrimaryAlarmClickListener;
import app.dialogs.PrimaryDialogHolder;
import app.dialogs.PrimaryDismissListener;

import app.common.AppPreferences;
import app.common.DensityUtils;
import app.common.TimeUtils;

import app.network2.NetworkStateCallback;

import app.tree.CityEntry;
import app.tree.CityManager;
import app.tree.CityInfo;
import app.tree.ResourceIds;
import app.tree.WeatherDataModule;

import td.DefaultRemoteViewStyle;
import td.RemoteViewRegistry;
import core.WeatherConfig;

import vd.RemoteViewUpdater;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import net.fenvaro.android.xmlparser.application.AbstractApplication;
import net.fenvaro.android.xmlparser.widget.view.GiftSwitchView;

import okhttp3.OkHttpClient;

public abstract class ApplicationWeatherBase extends AbstractApplication implements PluginBridge.WeatherProvider, CityManager.UpdateListener, AppConfig {
    /**
     * Set in onCreate and never cleared, so getInstance returns null until onCreate has run.
     */
    public static ApplicationWeatherBase instance;
    public MsnNewsHelper msnNewsDataHelper;
    /**
     * Passed to the data module as its styles and to the notification module as its data callback,
     * so a posted alert notification can lead on to the alert dialog.
     */
    public DataSourceCallback dataSourceCallback = new DataSourceCallback();
    /**
     * Installed as AppSettings.settings in onCreate.
     */
    public SettingsProvider settingsProvider = new SettingsProvider();
    public GoWeatherRadarView radarWebView;
    public MsnView msnWebView;
    public ViewGroup radarLayout;
    public int showingNavHeight;
    /**
     * Holds only the night-mode bits (uiMode & UI_MODE_NIGHT_MASK), so onConfigurationChanged
     * reschedules the notification only when night mode actually flips.
     */
    public int uiMode;//夜间模式
    public boolean notchScreen;

    public static ApplicationWeatherBase getInstance() {
        return instance;
    }

    @Override
    public List<Class<? extends ShadowActivity>> excludeAppOpenAdsActivities() {
        List<Class<? extends ShadowActivity>> list = new ArrayList<>();
        list.add(getIntentStationClass());
        list.add(_Widget5x2StyleConfigurationActivity.class);
        list.add(_WidgetAutoConfigurationActivity.class);
        list.addAll(super.excludeAppOpenAdsActivities());
        return list;
    }

    /**
     * Clears the flag on the shared AdsHelper; showAppOpenAd and enableOpenAd set it back to true.
     */
    public void disableOpenAd() {
        AdsHelper.getInstance(this).appOpenAdEnabled = false;
    }

    public void enableOpenAd() {
        AdsHelper.getInstance(this).appOpenAdEnabled = true;
    }

    @Override
    public View loadAd(ShadowActivity activity, FrameLayout layout, AdCallback adInfo) {
        if (adInfo.type == 0) {//广告类型
            if (activity != null && !AppPreferences.isWeatherPro() && !AppPreferences.isVip()) {
                GiftSwitchView nativeAdView = new GiftSwitchView(activity, null);
                layout.addView(nativeAdView);
                GiftViewHelper.setupGiftView(activity, nativeAdView);
                return nativeAdView;
            }
        } else if (adInfo.type == 1) {
            if (!AppPreferences.isWeatherPro() && !AppPreferences.isVip()) {
                if (isAqiNativeAd()) {
                    // The AdViewCallback hides this same layout with View.GONE when the native ad
                    // is dismissed.
                    AdsHelper.getInstance(this).loadNativeWithCallback(layout.getContext(), layout, 2, true, new AdViewCallback(layout));
                } else { //banner
                    AdsHelper helper = AdsHelper.getInstance(this);
                    helper.loadBanner(this, layout);
                }
            }
            // Type 1 ads are placed into the layout by AdsHelper itself, so no view is returned
            // for the caller to hold.
            return null;
        }
        return null;
    }

    /**
     * Subclasses pick, for type 1 ads, a native ad (true) or a banner (false).
     */
    @Override
    public abstract boolean isAqiNativeAd();

    @Override
    public void releaseAd(View view) {
        //释放广告
    }

    public void notifyStatisticsEvent(Context context) {
        StatisticsReporter.report(context);
    }

    @Override
    public boolean isLightDay(int cityId) {
        CityEntry city = CityManager.getCity(cityId);

        if (city != null && !CollectionUtils.isEmpty(city.getDailyForecasts())) {
            // Is day
            DailyForecast dayForecast = (DailyForecast) city.getDailyForecasts().get(0);
            return TimeUtils.resolveDaySegment(city.cityData, dayForecast) < 3;
        }
        // Is day
        return true;
    }

    @Override
    public boolean isAdsMuted() {
        return false;
    }

    @Override
    public String appName() {
        return getAppPromotionName();
    }

    public abstract String getAppPromotionName();

    @Override
    public int getCitiesCount() {
        return CityManager.getCityCount();
    }

    @Override
    public List<CityData> getCitiesList() {
        CityManager.ensureLoaded();
        ArrayList<CityEntry> tempList = CityManager.getCities();
        List<CityData> cityList = new ArrayList<>();
        for (int i = 0; i < tempList.size(); i++) {
            CityEntry entry = tempList.get(i);
            cityList.add(entry.cityData);
        }
        return cityList;
    }

    @Override
    public CityData getCityData(int cityId) {
        // Returns null for a city id that CityManager does not know.
        CityEntry entry = CityManager.getCity(cityId);
        return entry != null ? entry.cityData : null;
    }

    @Override
    public AirQualityData getAirQualityData(int cityId) {
        // Returns null for an unknown city id, as getCityData does.
        CityEntry entry = CityManager.getCity(cityId);
        return entry != null ? entry.getAirQualityData() : null;
    }

    @Override
    public void onRefreshingData(int cityId) {
        CityEntry city = CityManager.getCity(cityId);
        if (city == null) {
            PluginBridge.dispatchRefresh(cityId);
        } else {
            city.requestUpdate(0x40);
        }
    }

    @Override
    public void onUpdateDataSucceed(CityEntry city, int flags) {
        if ((flags & 0x40) != 0) {
            PluginBridge.dispatchRefresh(city.cityData.id);
            for (RefreshListener listener : AnalyticsTracker.listeners) {
                Objects.requireNonNull(listener);
            }
        }
        if ((flags & 8) != 0) {
            // Widgets for this city are told the update succeeded, and the periodic notification
            // is rescheduled for any updated city.
            RemoteViewUpdater.notifyCityUpdated(city.cityData.id, true);
            WeatherNotificationManager.schedulePeriodicNotify(getApplicationContext());
        }
    }

    @Override
    public void onUpdateDataFailed(CityEntry cityEntry, int flags, boolean lightningPromptStatus) {
        if ((flags & 0x40) != 0 && cityEntry != null) {
            PluginBridge.dispatchRefresh(cityEntry.cityData.id);
        }
        if ((flags & 8) != 0 && cityEntry != null) {
            // Widgets receive false so they can tell a failed update apart from a successful one.
            RemoteViewUpdater.notifyCityUpdated(cityEntry.cityData.id, false);
            if (cityEntry.cityData.id == AppPreferences.getNotifyCityId()) {
                WeatherNotificationManager.schedulePeriodicNotify(getApplicationContext());
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Masking keeps only the night bits, so changes to other uiMode fields do not reschedule
        // anything.
        int currentMode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (uiMode != currentMode) {
            uiMode = currentMode;
            WeatherNotificationManager.schedulePeriodicNotify(getApplicationContext());
        }

        // onCreate stores the language under "sys_lang", so this block runs only when the language
        // changes while the app is alive.
        String lang = Locale.getDefault().getLanguage();
        String lastLang = androidx.activity.AppUtils.getString(AppPreferences.app, "sys_lang", "");
        if (!lang.equals(lastLang)) {
            androidx.activity.AppUtils.putString(AppPreferences.app, "sys_lang", lang);
            // Shortcuts are rebuilt for the main activity when cities exist and removed otherwise,
            // so their labels follow the new language.
            if (AppPreferences.isExistCities()) {
                AppShortcuts.getInstance().update(getMainClass());
            } else {
                AppShortcuts.getInstance().clear();
            }
            // Disable cache language
            HashMap<String, ArrayList<CityInfo>> searchCache = CityManager.CitySearch.cache;
            // The city search cache is cleared while holding the map's own monitor. This drops
            // results looked up under the old language.
            synchronized (searchCache) {
                searchCache.clear();
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Lifecycle
    ///////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any step below reads it. The data module, plugin bridge, AppSettings and the
        // notification setup all take instance.
        instance = this;
        uiMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        // The subclass's default data source becomes the mode read through ResourceIds.
        ResourceIds.mode = getDefaultDatasource();
        // Must come before the putString call below, which passes AppPreferences.app as its
        // context.
        AppPreferences.app = this;
        String language = Locale.getDefault().getLanguage();
        // Records the starting language, which onConfigurationChanged compares against.
        androidx.activity.AppUtils.putString(AppPreferences.app, "sys_lang", language);
        String[] pressureEntries = getResources().getStringArray(R.array.pressure_entries);
        // A stored pressure unit index outside the entries array is reset to 0. For example, with
        // 4 entries a stored 4 or 5 becomes 0.
        if (AppPreferences.getPressureUnit() >= pressureEntries.length) {
            AppPreferences.setPressureUnit(0);
        }

        // Init the weather data module once
        if (WeatherDataModule.shadowApp == null) {
            synchronized (WeatherDataModule.class) {
                WeatherDataModule.shadowApp = instance;
                WeatherDataModule.debug = false;
                // The 30-second limit covers each whole call, from connecting to reading the body.
                WeatherDataModule.httpClient = new OkHttpClient.Builder().callTimeout(30L, TimeUnit.SECONDS).build();
                LocationData.Config.debug = WeatherDataModule.debug;
                WeatherDataModule.prefs = instance.getSharedPreferences("_WeatherDataApiSettings2021", Context.MODE_PRIVATE);
                CityManager.ensureLoaded();
                WeatherDataModule.class.notifyAll();
            }
        }

        // Prepare plugin client
        PluginBridge.provider = this;
        PluginBridge.application = instance;
        // Init static
        androidx.activity.AppUtils.appContext = new WeakReference<>(instance.getApplicationContext());

        AppSettings.context = instance;
        AppSettings.debug = false;
        AppSettings.settings = this.settingsProvider;
        // Unlike the data module's client, this one sets no call timeout, so OkHttp's defaults
        // apply.
        AppSettings.httpClient = new OkHttpClient.Builder().build();
        AppSettings.preferences = AppSettings.context.getSharedPreferences("WeatherUiHelperApi", Context.MODE_PRIVATE);

        Context notificationContext = instance;
        // Shows an overlay dialog for the first alert of the notification city. It does this only
        // while no activity is started and the alert push type is 2. PrimaryDialogHolder keeps it
        // to one dialog at a time.
        AlertCallback alertCallback = new AlertCallback() {
            @Override
            public void onAlert() {
                Log.d("ApplicationWeatherBase", "sendAlertNotificationDialog: ");
                // Only when no activity is in the foreground
                if (AppLifecycleTracker.startedCount <= AppLifecycleTracker.stoppedCount) {
                    Context context = ApplicationWeatherBase.this;
                    int cityId = AppPreferences.getNotifyCityId();
                    // Loads the city list before the lookup so the notification city can be found.
                    CityManager.ensureLoaded();
                    CityEntry city = CityManager.getCity(cityId);
                    if (city != null) {
                        ArrayList<WeatherAlert> alerts = city.getAlerts();
                        if (!CollectionUtils.isEmpty(alerts)) {
                            // The wrapper's first field holds the city data and its second the
                            // alert list, as the casts below read them.
                            TaskWrapper alertInfo = new TaskWrapper(city.cityData, alerts, 0);
                            if (AppPreferences.getAlertPushType() == 2) {
                                Context applicationContext = context.getApplicationContext();
                                try {
                                    // A dialog is built only while PrimaryDialogHolder holds none,
                                    // so repeated alerts do not stack dialogs.
                                    if (PrimaryDialogHolder.dialog == null) {
                                        View view = LayoutInflater.from(applicationContext)
                                                .inflate(R.layout.layout_alert_push_dialog, null);
                                        ((TextView) view.findViewById(R.id.city_name_tv)).setText(((CityData) alertInfo.first).name);
                                        // Only the first alert of the list is shown.
                                        WeatherAlert alert = (WeatherAlert) ((List<?>) alertInfo.second).get(0);
                                        if (alert != null) {
                                            TextView contentView = view.findViewById(R.id.alert_content_tv);
                                            if (!TextUtils.isEmpty(alert.sourceName)) {
                                                // The {Source} placeholder is removed from the label
                                                // and the label is trimmed. The source name then
                                                // follows it after a space, on a new line under the
                                                // description.
                                                String source = applicationContext.getString(R.string.Accu_Source_Colon_SourceName)
                                                        .replace("{Source}", "").trim();
                                                contentView.setText(alert.description + "\n" + source + " " + alert.sourceName);
                                            } else {
                                                contentView.setText(alert.description);
                                            }
                                        }
                                        // The dialog has no activity window behind it, so it needs
                                        // an overlay window type: TYPE_APPLICATION_OVERLAY from
                                        // Android O, and TYPE_SYSTEM_ALERT before that.
                                        AlertDialog dialog = new AlertDialog.Builder(applicationContext).create();
                                        if (dialog.getWindow() != null) {
                                            dialog.getWindow().setWindowAnimations(R.style.dialog_window_anim);
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                                            } else {
                                                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                                            }
                                        }
                                        // Width, content view and background are set after show().
                                        // The inflated layout therefore replaces the content
                                        // AlertDialog sets up during show().
                                        dialog.show();
                                        if (dialog.getWindow() != null) {
                                            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                                            // Divides before multiplying, so the width is five
                                            // sixths of the screen rounded down in steps. For
                                            // example, 1080 and 1081 both give 900.
                                            attributes.width = DensityUtils.getScreenWidth(applicationContext) / 6 * 5;
                                            dialog.getWindow().setAttributes(attributes);
                                            dialog.getWindow().setContentView(view);
                                            // A color of 0 is fully transparent, so only the
                                            // inflated layout's own background shows.
                                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                        }
                                        dialog.setOnDismissListener(PrimaryDismissListener.INSTANCE);
                                        ((Button) view.findViewById(R.id.detail_btn))
                                                .setOnClickListener(new PrimaryAlarmClickListener(applicationContext, alertInfo, dialog));
                                        // Stored only after the dialog is fully set up, so a
                                        // failure above leaves the holder null and the next alert
                                        // tries again.
                                        PrimaryDialogHolder.dialog = dialog;
                                    }
                                } catch (Exception e) {
                                    // Any failure, such as a refused overlay window, is only
                                    // printed and does not stop the callback.
                                    e.printStackTrace();
                                }
                            } else {
                                // Any other push type shows no dialog here.
                                AppPreferences.getAlertPushType();
                            }
                        }
                    }
                    Log.d("ApplicationWeatherBase", "sendAlertNotificationDialog ed: ");
                }
            }
        };
        if (notificationContext != null) {
            NotificationBuilder notificationBuilder = new NotificationBuilder(notificationContext);
            NotificationListener notificationListener = new NotificationListener(notificationBuilder, notificationContext);
            // The registry's listener list is changed while holding its own lock.
            synchronized (RemoteViewRegistry.listeners) {
                RemoteViewRegistry.listeners.add(notificationListener);
            }
            Context applicationContext = notificationContext.getApplicationContext();
            // The controller is built with alertCallback and becomes
            // NotificationCallbacks.alertHandler. DataSourceCallback.onAlertNotified calls it.
            NotificationController notificationController = new NotificationController(notificationBuilder, alertCallback, notificationContext);
            // The foreground tracker is registered only when the application context is a
            // ShadowApplication.
            if (!(applicationContext instanceof ShadowApplication)) {
                Log.i("NotifiWorker-fore", "init err");
            } else {
                // Finds this process's name by matching its pid; the name stays empty if no entry
                // matches. The tracker is registered only when the name equals the package name,
                // which is the main process. Any Throwable is printed so startup goes on.
                try {
                    List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) applicationContext.getSystemService(Context.ACTIVITY_SERVICE))
                            .getRunningAppProcesses();
                    String processName = "";
                    if (runningAppProcesses != null) {
                        for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                            if (info.pid == android.os.Process.myPid()) {
                                processName = info.processName;
                                break;
                            }
                        }
                    }
                    // Only in the main process
                    if (Objects.equals(processName, applicationContext.getPackageName())) {
                        ForegroundTracker.register(applicationContext);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            WeatherNotificationContext.appContext = applicationContext.getApplicationContext();
            NotificationCallbacks.remoteCallback = remoteCallback;
            NotificationCallbacks.alertHandler = notificationController;
            // Alerts the notification module posts are handed on to the alert dialog.
            ((h4.MainNotificationCallback) WeatherNotificationContext.callback).dataCallback = dataSourceCallback;
        }

        WeatherConfig.context = instance;
        WeatherConfig.debug = false;
        WeatherConfig.callback = remoteCallback;
        if (remoteCallback != null) {
            // Installs the settings that give the year-free date format, wind unit and Celsius
            // flag.
            com.bumptech.glide.manager.g_2.weatherSettings = new DateFormatSettings();
        }
        RemoteViewUpdater.init();
        WeatherConfig.setStyle(new DefaultRemoteViewStyle());
        synchronized (CityManager.updateListeners) {
            // Registers this object so CityManager calls onUpdateDataSucceed and
            // onUpdateDataFailed.
            CityManager.updateListeners.add(this);
        }
        // The same DataSourceCallback also serves as the data module's styles.
        WeatherDataModule.resources = dataSourceCallback;

        msnNewsDataHelper = new MsnNewsHelper();
        // Supplies the started and stopped counts that alertCallback checks.
        registerActivityLifecycleCallbacks(new AppLifecycleTracker());
        MarsWeaViewModel.setMarsWeaBean(null);
        try {
            // A default NetworkRequest is used. A failure to register is printed and startup
            // continues.
            NetworkRequest request = new NetworkRequest.Builder().build();
            NetworkStateCallback networkCallback = new NetworkStateCallback();
            ConnectivityManager connectivityManager = (ConnectivityManager) (getSystemService(Context.CONNECTIVITY_SERVICE));
            if (connectivityManager != null) {
                connectivityManager.registerNetworkCallback(request, networkCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Detaches the radar view from its parent and drops its load listener and its "android"
     * JavaScript interface. The field still holds the view afterwards, so getRadarWebView keeps
     * returning it.
     */
    public void removeRadarWebView() {
        View view = this.radarWebView;
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(this.radarWebView);
            }
            GoWeatherRadarView radarView = this.radarWebView;
            radarView.onLoadListener = null;
            radarView.removeJavascriptInterface("android");
        }
    }

    /**
     * Works like removeRadarWebView, but also sets pendingUrlCheck before calling
     * checkLayerFromUrl on the detached news view.
     */
    public void removeMsnWebView() {
        View view = this.msnWebView;
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(this.msnWebView);
            }
            MsnView msn = this.msnWebView;
            msn.onLoadListener = null;
            msn.pendingUrlCheck = true;
            msn.checkLayerFromUrl();
            msn.removeJavascriptInterface("android");
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Web view
    ///////////////////////////////////////////////////////////////////////////////////////////////
    public MsnNewsHelper getMsnNewsDataHelper() {
        // Creates the helper again only if the field is null; onCreate already sets one.
        if (msnNewsDataHelper == null) {
            msnNewsDataHelper = new MsnNewsHelper();
        }
        return msnNewsDataHelper;
    }

    public GoWeatherRadarView getRadarWebView() {
        return radarWebView;
    }

    public void setRadarWebView(GoWeatherRadarView radarWebView) {
        this.radarWebView = radarWebView;
    }

    public MsnView getMsnWebView() {
        return msnWebView;
    }

    public void setMsnWebView(MsnView msnWebView) {
        this.msnWebView = msnWebView;
    }

    public ViewGroup getRadarLayout() {
        return radarLayout;
    }

    public void setRadarLayout(ViewGroup radarLayout) {
        this.radarLayout = radarLayout;
    }

    public int getShowingNavHeight() {
        return showingNavHeight;
    }

    public void setShowingNavHeight(int showingNavHeight) {
        this.showingNavHeight = showingNavHeight;
    }

    public boolean isNotchScreen() {
        return notchScreen;
    }

    public void setNotchScreen(boolean notchScreen) {
        this.notchScreen = notchScreen;
    }

    public abstract String getAppName();

    public void showAppOpenAd(ShadowActivity activity) {
        // Turns app-open ads back on, undoing any disableOpenAd, before asking the helper to show
        // one.
        AdsHelper.getInstance(this).appOpenAdEnabled = true;
        AdsHelper helper = AdsHelper.getInstance(this);
        helper.showAppOpenAd(activity);
    }

    ///////////////////////////////////////////////////////////
    // Subclass callbacks
    ///////////////////////////////////////////////////////////
    public abstract Class<? extends ShadowActivity> getMainClass();

    /**
     * Target of every intent the remote callback builds, and first on the list that skips app-open
     * ads.
     */
    public abstract Class<? extends ShadowActivity> getIntentStationClass();

    public abstract int getNotificationIconResId();

    /**
     * Read once in onCreate into ResourceIds.mode.
     */
    public abstract int getDefaultDatasource();

    /**
     * Resolves the widget icon resource for a weather type through
     * remoteCallback.getWeatherIconResId.
     */
    public abstract int getWeatherIconNameFenvaroStd(int type);

    public abstract int getWeatherDarkIconNameFenvaroStd(int type);

    public abstract int getWeatherBackgroundResourceId(int type);

    @Override
    public abstract List<AdSource> adsSources();

    @Override
    public boolean isManuallyInit() {
        return false;
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    ///////////////////////////////////////////////////////////
    // RemoteCallback
    ///////////////////////////////////////////////////////////
    public final RemoteCallback remoteCallback = new WeatherIntentFactory() {
        @Override
        public final Intent[] getManagerIntents() {
            Intent insideIntent = new Intent(instance, getIntentStationClass());
            // NEW_TASK is needed because these intents start an activity from a widget or a
            // notification, not from an activity.
            insideIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            insideIntent.putExtra("widget_come", true);
            insideIntent.putExtra("to_manager_activity", true);
            return new Intent[]{insideIntent};
        }

        @Override
        public final Intent[] getWidgetClickIntents(int cityId) {
            Intent insideIntent = new Intent(instance, getIntentStationClass());
            insideIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            insideIntent.putExtra("widget_come", true);
            insideIntent.putExtra("city_id", cityId);
            return new Intent[]{insideIntent};
        }

        @Override
        public final int getNextCityId(int cityId) {
            CityManager.ensureLoaded();
            if (CollectionUtils.isEmpty(CityManager.getCities())) {
                return -1;
            } else {
                ArrayList<CityEntry> list = CityManager.getCities();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).cityData.id == cityId) {
                        if (i < list.size() - 1) {
                            return list.get(i + 1).cityData.id;
                        } else {
                            break;
                        }
                    }
                }
                return list.get(0).cityData.id;
            }
        }

        @Override
        public final Intent[] getNotificationClickIntents(int cityId) {
            Intent insideIntent = new Intent(instance, getIntentStationClass());
            insideIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            insideIntent.putExtra("notification_come", true);
            insideIntent.putExtra("city_id", cityId);
            return new Intent[]{insideIntent};
        }

        @Override
        public final Intent[] getWidgetSettingsIntents() {
            Intent insideIntent = new Intent(instance, getIntentStationClass());
            insideIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            insideIntent.putExtra("to_widget_activity", true);
            return new Intent[]{insideIntent};
        }

        @Override
        public final void reportEvent(String provider, String encrypted, String identifiers) {
            // The pair's first value is the encrypted string and its second the identifiers; both
            // go with the provider and the application instance.
            Pair<String, String> pair = new Pair<>(encrypted, identifiers);
            com.bumptech.glide.manager.f_2.j(ApplicationWeatherBase.instance, provider, pair);
        }

        @Override
        public final int getWeatherIconResId(int icon) {
            return getWeatherIconNameFenvaroStd(icon);
        }
    };

    /**
     * The styles handed to the data module, and the notification module's data callback: after
     * an alert notification was posted, the alert goes to the alert dialog.
     */
    public final class DataSourceCallback implements h4.DataCallback, ResourceIds.Styles {
        public final ApplicationWeatherBase owner = ApplicationWeatherBase.this;

        @Override
        public void onAlertNotified() {
            // alertHandler is set only in onCreate's notification setup, so it can be null before
            // that runs.
            if (NotificationCallbacks.alertHandler != null) {
                NotificationCallbacks.alertHandler.onAlert();
            }
        }
    }

    /**
     * The remote views' callback of this application; it also builds the intents a notification
     * about a city opens.
     */
    public abstract class WeatherIntentFactory implements RemoteCallback {
        public final ApplicationWeatherBase owner = ApplicationWeatherBase.this;

        /**
         * For example, buildIntents(7) returns one intent with notification_come set and city_id
         * 7.
         */
        public Intent[] buildIntents(int cityId) {
            return getNotificationClickIntents(cityId);
        }
    }

    /**
     * Marker type for remoteCallback, which onCreate passes to WeatherConfig and
     * NotificationCallbacks.
     */
    public interface RemoteCallback extends RemoteViewRegistry.Callback {

    }
}
