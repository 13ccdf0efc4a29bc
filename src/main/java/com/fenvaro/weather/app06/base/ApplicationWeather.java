/*
 * Supplies the weather app's own answers to the hooks that ApplicationWeatherBase declares: the
 * app name, the store value, ad sources and display rules, activity classes, icon and background
 * lookups, and a few constant flags. onCreate first runs the base setup and then writes default
 * values for several preference keys. Most hooks return constants or delegate to a single helper.
 * Two pairs of hooks depend on each other: adsDisplayRule reads interstitialAdsShowInterval, and
 * the two icon hooks share one lookup.
 */
package com.fenvaro.weather.app06.base;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.activity.AppUtils;
import androidx.preference.PreferenceManager;

import sampling.strategy.SamplingStrategy;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.app06.base.ui.activity.ActivityIntentStation;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherLaunch;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherMain;
import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.common.AppPreferences;

import app.weather.launch.WeatherIconUtils;

import statistics.StatisticsReporter;

import ads.AdSource;

import sampling.strategy.IntervalSampler;

import java.util.ArrayList;
import java.util.List;

public class ApplicationWeather extends ApplicationWeatherBase {


    @Override
    public void onCreate() {
        super.onCreate();

        // Runs after super.onCreate() on every process start; each of these keys gets its default
        // only when no value is stored yet, so any value stored earlier is kept.
        // Anything the base class reads from these keys inside its own onCreate still sees the
        // previous run's value.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (!prefs.contains("setting_notify_switch")) prefs.edit().putBoolean("setting_notify_switch",true).apply();
        if (!prefs.contains("first_open_app")) prefs.edit().putBoolean("first_open_app",false).apply();
        if (!prefs.contains("SETTING_TIME_FORMAT_24")) prefs.edit().putBoolean("SETTING_TIME_FORMAT_24",true).apply();
        if (!prefs.contains("first_open_setting")) prefs.edit().putBoolean("first_open_setting",false).apply();
        if (!prefs.contains("is_manage_show_daily_weather")) prefs.edit().putBoolean("is_manage_show_daily_weather",true).apply();
        if (!prefs.contains("setting_wind_unit")) prefs.edit().putInt("setting_wind_unit",0).apply();
        if (!prefs.contains("setting_temperature_unit")) prefs.edit().putInt("setting_temperature_unit",0).apply();


    }

    @Override
    public String getAppName() {
        return getString(R.string.app_name);
    }

    @Override
    public boolean isManuallyInit() {
        return AppPreferences.isWeatherPro();
    }

    @Override
    public int store() {
        // Pro builds always get 0. Other builds get the integer that AppUtils.getInt returns for
        // the "WEATHER_STORE" key on AppPreferences.app, with 0 passed as the fallback.
        return AppPreferences.isWeatherPro() ? 0 : AppUtils.getInt(AppPreferences.app, "WEATHER_STORE", 0);
    }

    @Override
    public void notifyStatisticsEvent(Context context) {
        StatisticsReporter.report(context);
    }

    @Override
    public List<AdSource> adsSources() {
        // A new, empty list is built on every call, so this class contributes no ad sources.
        List<AdSource> adSources = new ArrayList<>();
        return adSources;
    }

    @Override
    public SamplingStrategy adsDisplayRule() {
        // The sampler's interval comes from interstitialAdsShowInterval, which currently returns
        // 3, so changing that method also changes this rule. A new sampler is created on each
        // call.
        return new IntervalSampler(interstitialAdsShowInterval());
    }

    @Override
    public List<Class<? extends ShadowActivity>> excludeAppOpenAdsActivities() {
        // The base list is copied into a new ArrayList before the launch activity is appended, so
        // the base class's own list is left unchanged.
        List<Class<? extends ShadowActivity>> result = new ArrayList<>(super.excludeAppOpenAdsActivities());
        result.add(ActivityWeatherLaunch.class);
        return result;
    }

    @Override
    public int getDefaultDatasource() {
        return 2;
    }

    @Override
    public int getNotificationIconResId() {
        return R.mipmap.ic_launcher;
    }

    @Override
    public Class<? extends ShadowActivity> getMainClass() {
        return ActivityWeatherMain.class;
    }

    @Override
    public Class<? extends ShadowActivity> getIntentStationClass() {
        return ActivityIntentStation.class;
    }

    @Override
    public int getWeatherIconNameFenvaroStd(int weatherCode) {
        return WeatherIconUtils.getIconRes(weatherCode);
    }

    @Override
    public int getWeatherDarkIconNameFenvaroStd(int weatherCode) {

        // The dark variant uses the same lookup as getWeatherIconNameFenvaroStd, so both return
        // the same resource for any given weather code.
        return WeatherIconUtils.getIconRes(weatherCode);
    }

    @Override
    public int getWeatherBackgroundResourceId(int weatherCode) {

        return WeatherIconUtils.getBackgroundDrawable(weatherCode);
    }

    @Override
    public int interstitialAdsShowInterval() {
        // This value feeds adsDisplayRule through the IntervalSampler constructor.
        return 3;
    }

    @Override
    public boolean isAdsMuted() {
        return false;
    }

    @Override
    public boolean isAqiNativeAd() {
        return false;
    }

    @Override
    public String getAppPromotionName() {
        return "Weather6";
    }
}
