/*
 * Serves as the base for screens whose layout comes from a ViewBinding type T. onCreate runs
 * onPreCreate, tracks the activity in ActivityStack, lays the window out behind transparent system
 * bars, inflates T by reflection, then calls initViews and initData. After that, users who are
 * neither pro nor VIP get the gift and ad-switch views set up and a banner or native ad loaded,
 * chosen by nativeAdMode and adBannerMode. onDestroy releases those ads and drops the activity
 * from ActivityStack. Location access flows from startLocation through request code 1 into
 * onRequestPermissionsResult, and back through i() after the settings dialog; notification access
 * goes through requestNotificationPermission and notificationPermissionLauncher.
 */
package com.fenvaro.weather.base.ui;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fenvaro.promotion.ads.helper.AdsHelper;
import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.tencent.shadow.core.runtime.ShadowActivity;

import ads.AdHolder;

import app.ads3.InterstitialAdsCallback;

import app.common.AppPreferences;
import app.common.DensityUtils;
import app.common.PermissionDialogs;

import app.config.ScreenConfig;

import app.location.LocatingHelper;

import manager.ActivityStack;

import app.promotion.GiftViewHelper;

import app.settings.AqiArcAttrs;

import app.state.LocationPromptState;

import app.tree.CityEntry;

import app.util.CollectionUtils;

import app.weather.notify.WeatherNotificationManager;

import cn.thonor.ctshttqyg.R;

import foreground.NotificationUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Locale;

import net.fenvaro.android.xmlparser.application.AbstractApplication;
import net.fenvaro.android.xmlparser.widget.view.GiftSwitchView;

import androidx.viewbinding.ViewBinding;

/**
 * A concrete screen must extend BaseActivity directly with a concrete binding class as T, because
 * onCreate reads T from getGenericSuperclass of the runtime class and casts the result to
 * ParameterizedType.
 */
public abstract class BaseActivity<T extends ViewBinding> extends ShadowActivity {
    public static final int NO_FLAGS = 0;
    public PermissionDialogs.LocationSettingsDialog locationDialog;
    /**
     * nativeAdMode picks loadBannerAdWithFallback over loadBannerAd in onCreate, and adBannerMode
     * picks the callback variants inside them. They are read only after initViews and initData, so
     * a subclass may set them in onPreCreate, initViews or initData.
     */
    public boolean nativeAdMode = false;
    public boolean adBannerMode = false;
    /**
     * Passed straight to AdsHelper. In the native path it also decides whether the callback's
     * show() hides bannerLayout.
     */
    public boolean adBannerFlag = true;
    /**
     * These three are looked up by id right after setContentView. They stay null when the inflated
     * layout lacks those ids, and every use below checks for null first.
     */
    public FrameLayout bannerLayout;
    public View adSwitchView;
    public GiftSwitchView giftSwitchView;
    public T viewBinding;
    /** The same binding as viewBinding, under the name some screens use. */
    public T binding;
    /**
     * Set once in onCreate from the default locale's layout direction and returned by isRTL().
     */
    public boolean isRtl;
    /**
     * Written by requestNotificationPermission before it can return early, so the launcher
     * callback always sees the flag from the latest request.
     */
    public boolean showNotificationRationale;
    /**
     * This is registered as a field initializer because registerForActivityResult must run before
     * the activity reaches STARTED. A grant schedules the periodic weather notification. A denial
     * opens notification settings only when the last request asked for a rationale and shouldShowRequestPermissionRationale
     * returns false.
     */
    public ActivityResultLauncher<String> notificationPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    WeatherNotificationManager.schedulePeriodicNotify(getApplicationContext());
                } else {
                    if (showNotificationRationale) {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                            AqiArcAttrs.openNotificationSettings(this);
                        }
                    }
                }
            });

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // On API 25 and below the override configuration is dropped entirely, and super is never
        // called.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            return;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    /**
     * Finishes and untracks every tracked activity whose class equals launcherClass exactly, so a
     * subclass of launcherClass is not matched.
     */
    public void finishLauncher(Class<? extends ShadowActivity> launcherClass) {
        for (ShadowActivity activity : ActivityStack.getInstance().activities) {
            if (activity.getClass().equals(launcherClass)) {
                ActivityStack.activities.remove(activity);
                activity.finish();
            }
        }
    }

    @Override
    public Resources getResources() {
        // A stored scale of -1 forces 1. Any other negative value is also replaced with 1, while a
        // positive value such as 1.3 is applied as is. updateConfiguration runs only when the
        // current scale differs, so repeated calls with an unchanged preference do no work.
        float fontScale = AppPreferences.getFontScale();
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        if (fontScale != -1) {
            if (configuration.fontScale != fontScale) {
                configuration.fontScale = fontScale < 0 ? 1 : fontScale;
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        } else {
            if (configuration.fontScale != 1) {
                configuration.fontScale = 1;
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        }
        return resources;
    }

    @Override
    public void i() {
        // super.i() runs first, and the retry below is skipped once the activity is finishing.
        super.i();
        if (isFinishing()) return;
        // Only the settings dialog created in onRequestPermissionsResult is kept in
        // locationDialog. Passing false to startLocation means a still-missing permission produces
        // no new prompt, and the reference is dropped so the retry happens once.
        if (locationDialog != null && locationDialog.openedSettings) {
            locationDialog.openedSettings = false;
            startLocation(false);
            locationDialog = null;
        }
    }

    public boolean isDisableOpenAd() {
        // Returns true when any of the shortcut, widget or notification extras is true;
        // createShortcut sets the shortcut one. A null intent gives false.
        Intent intent = getIntent();
        boolean isDisable;
        if (intent != null) {
            boolean shortcutCome = getIntent().getBooleanExtra("shortcut_come", false);
            boolean widgetCome = getIntent().getBooleanExtra("widget_come", false);
            boolean notificationCome = getIntent().getBooleanExtra("notification_come", false);
            isDisable = notificationCome || shortcutCome || widgetCome;
        } else {
            isDisable = false;
        }
        return isDisable;
    }

    public boolean isTopActivity(String className) {
        boolean isTop = false;
        // Matches by substring of the top task's activity class name. Any exception, including an
        // empty task list, yields false.
        try {
            ComponentName topActivity = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE))
                    .getRunningTasks(1).get(0).topActivity;
            if (topActivity != null && topActivity.getClassName().contains(className)) {
                isTop = true;
            }
            return isTop;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Hook for screens that act once their data is in place; the base does nothing.
     */
    public void onDataReady() {
    }

    /**
     * Runs before super.onCreate and before the binding exists.
     */
    public void onPreCreate() {
    }

    public void setCanChangeTheme(boolean settings) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        onPreCreate();
        super.onCreate(savedInstanceState);
        // Tracked from here until onDestroy removes it, which lets finishLauncher reach this
        // instance.
        ActivityStack.getInstance().activities.add(this);
        isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
        Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        // The density is adjusted before the binding is inflated below, so the layout is built
        // with the adapted density.
        DensityUtils.setDensity(this, ScreenConfig.designWidth);
        ParameterizedType parameterizedType = (ParameterizedType) getClass().getGenericSuperclass();
        Class<?> type = null;
        if (parameterizedType != null) {
            // Takes the first type argument, which is T for a direct subclass.
            type = (Class<?>) parameterizedType.getActualTypeArguments()[0];
        }
        // 反射调用泛型参数类的 inflate 方法创建布局
        try {
            // T must declare a static inflate(LayoutInflater), which is why invoke gets a null
            // receiver. A reflection failure is rethrown as a RuntimeException.
            Method method = type != null ? type.getDeclaredMethod("inflate", LayoutInflater.class)
                    : null;
            viewBinding = (T) method.invoke(null, getLayoutInflater());
            binding = viewBinding;
            if (viewBinding != null) {
                // The content view is set only when inflate returned a binding; the view lookups
                // below then return null.
                setContentView(viewBinding.getRoot());
            }
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
        bannerLayout = findViewById(R.id.layout_banner);
        adSwitchView = findViewById(R.id.ad_switch_view);
        giftSwitchView = findViewById(R.id.iv_gift_cover);
        // initViews runs before initData, and both run before the ad setup so subclasses can still
        // change the ad flags.
        initViews();
        initData();

        /****启动广告设置*****/
        if (!AppPreferences.isWeatherPro() && !AppPreferences.isVip()) {
            try {
                // A store value of 0 sets up the gift view and shows the ad switch; any other
                // value hides the ad switch. A failure here is printed and does not stop the ad
                // load below.
                if (((AbstractApplication) ApplicationWeatherBase.getInstance()).store() == 0) {
                    if (!AppPreferences.isWeatherPro()) {
                        if (giftSwitchView != null) {
                            GiftViewHelper.setupGiftView(this, giftSwitchView);
                        }
                        if (adSwitchView != null) {
                            adSwitchView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (adSwitchView != null) {
                            adSwitchView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (adSwitchView != null) {
                        adSwitchView.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (nativeAdMode) {
                loadBannerAdWithFallback();
            } else {
                loadBannerAd();
            }
            try {
                // Marks ads as enabled on the shared AdsHelper after the load request is made; an
                // exception is only printed.
                AdsHelper.getInstance(ApplicationWeatherBase.getInstance()).adsEnabled = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With a banner container, its ads are released from AdsHelper under each of the codes
        // below and then removed. The gift view is released on its own check.
        if (bannerLayout != null) {
            AdsHelper.getInstance(ApplicationWeatherBase.getInstance()).releaseAd(302, bannerLayout);
            AdsHelper.getInstance(ApplicationWeatherBase.getInstance()).releaseAd(302, bannerLayout);
            AdsHelper.getInstance(ApplicationWeatherBase.getInstance()).destroyAd(202, bannerLayout);
            AdsHelper.getInstance(ApplicationWeatherBase.getInstance()).releaseAd(300, bannerLayout);
            AdsHelper.getInstance(ApplicationWeatherBase.getInstance()).removeAds(bannerLayout);
        }
        if (giftSwitchView != null) {
            giftSwitchView.release();
        }
        // The activity leaves ActivityStack only after its ads and gift view are released.
        ActivityStack.getInstance().activities.remove(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (isFinishing()) {
            return;
        }
        // Code 1 is the code startLocation uses for its system request.
        switch (requestCode) {
            case 1:
                // Either grant is enough. startLocation(true) then finds the permission and starts
                // locating.
                if (PermissionDialogs.isPermissionGranted(
                        permissions, grantResults, Manifest.permission.ACCESS_FINE_LOCATION)
                        || PermissionDialogs.isPermissionGranted(
                        permissions, grantResults, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    startLocation(true);
                } else {
                    // On denial a settings dialog is shown and kept in locationDialog so that i()
                    // can retry once its openedSettings flag is set.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("finish", false);
                    locationDialog = new PermissionDialogs.LocationSettingsDialog();
                    locationDialog.setArguments(bundle);
                    // Checked again so the dialog is not shown on a finishing activity.
                    if (!isFinishing()) {
                        locationDialog.show(getSupportFragmentManager(), "dialog");
                    }
                }
                break;
            default:
                // Other request codes are passed to super unchanged.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    public void actionStartService() {
    }

    /**
     * Called once from onCreate after the content view is set and the ad views are looked up.
     */
    public abstract void initViews();

    /**
     * Called right after initViews, still before the ad setup.
     */
    public abstract void initData();

    public boolean isRTL() {
        return isRtl;
    }

    public T getViewBinding() {
        return viewBinding;
    }

    public final void clearFullscreenFlag() {
        WindowManager.LayoutParams attrs;
        attrs = getWindow().getAttributes();
        // Clears only the FLAG_FULLSCREEN bit and keeps the other window flags, then clears
        // FLAG_LAYOUT_NO_LIMITS as well.
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Acts on the given activity's window rather than this one. For one specific package name,
     * darkIcons is always forced to false.
     */
    public final void setStatusBarAppearance(ShadowActivity activity, boolean darkIcons) {
        if (!"weather.forecast.storm.radar.alert".equals(getPackageName())) {
        } else {
            darkIcons = false;
        }
        Window window = activity.getWindow();
        if (darkIcons) {
            // The light status and navigation bar flags ask for dark icons. Both branches keep the
            // same layout flags that onCreate sets.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        } else {
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // The status bar color set next takes effect only while the window draws system bar
        // backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public void startLocation(boolean isRequested) {
        // Either location permission is enough to start locating. Without one, a prompt appears
        // only when isRequested is true and current exceeds threshold. When shouldShowRequestPermissionRationale returns false
        // for both, the system request goes out with code 1; otherwise a dialog carrying
        // requestCode 1 is shown.
        boolean isFGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean isCGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (isFGranted || isCGranted) {
            // Locating starts only once the application instance exists.
            if (ApplicationWeatherBase.getInstance() != null) {
                LocatingHelper.startLocating();
            }
        } else if (LocationPromptState.current > LocationPromptState.threshold && isRequested) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                // Both permissions are asked for together, and a grant of either one satisfies
                // onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION},
                        1);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("requestCode", 1);
                bundle.putBoolean("finish", false);
                PermissionDialogs.LocationPermissionDialog dialog = new PermissionDialogs.LocationPermissionDialog();
                dialog.setArguments(bundle);
                dialog.show(getSupportFragmentManager(), "dialog");
            }
        }
    }

    /**
     * Android 7.1 快捷方式
     *
     * @param shortId 快捷方式编号
     * @param id      快捷方式id
     * @param sLabel  精简标签的名字
     * @param lLabel  正式的名字
     * @param icon    图标
     * @param clazz   Intent需要的类
     */
    public final ShortcutInfo createShortcut(int shortId, String id, String sLabel, String lLabel,
                                             int icon, Class clazz) {
        // Returns null below API 25, so callers must handle a null shortcut.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return null;
        }
        Intent intent = new Intent(this, clazz);
        // 设置清除task
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // This extra makes isDisableOpenAd return true in the activity the shortcut opens.
        intent.putExtra("shortcut_come", true);
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra("shortcut_id", shortId);
        // Uses the location city when one is stored; for example, a location city id of -1 makes
        // the shortcut carry the notify city id instead.
        if (AppPreferences.getLocationCityId() != -1) {
            intent.putExtra("city_id", AppPreferences.getLocationCityId());
        } else {
            intent.putExtra("city_id", AppPreferences.getNotifyCityId());
        }
        // id becomes the ShortcutInfo identifier, while shortId travels only as an intent extra.
        return new ShortcutInfo.Builder(this, id)
                .setIntent(intent)
                .setLongLabel(lLabel)
                .setShortLabel(sLabel)
                .setIcon(Icon.createWithResource(this, icon))
                .build();
    }

    public void createShortcuts(Class clazz) {

    }

    public void requestNotificationPermission(boolean showRationale, int requestCode) {
        showNotificationRationale = showRationale;
        // Below API 26 the method returns at once, but the flag above has already been saved.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        // When notifications are disabled, API 33+ asks for POST_NOTIFICATIONS and older versions
        // open settings. Otherwise channel settings open only if that channel is disabled and a
        // rationale was requested.
        if (NotificationUtil.isNotificationDisabled(this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The outcome arrives in the notificationPermissionLauncher callback, which uses
                // showNotificationRationale.
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            } else {
                AqiArcAttrs.openNotificationSettings(this);
            }
        } else {
            // requestCode also serves as the channel suffix; with 2, the channel that is checked
            // and opened is the package name followed by 2.
            if (NotificationUtil.isChannelDisabled(this, requestCode)) {
                if (showRationale && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                    //这里需要设置要跳转到指定的Channel ID
                    intent.putExtra(Settings.EXTRA_CHANNEL_ID, getPackageName() + requestCode);
                    startActivity(intent);
                }
            }
        }
    }

    public void setCityNotification(ArrayList<CityEntry> infos) {
        try {
            // An empty list leaves preferences and scheduling untouched. Any exception in the loop
            // is printed and swallowed.
            if (CollectionUtils.isEmpty(infos)) {
                return;
            }
            boolean isSet = false;
            // Each located entry before the match has its id saved as the location city. The walk
            // stops at the first entry whose id equals the stored notify city, so entries after it
            // are not checked.
            for (int i = 0; i < infos.size(); i++) {
                CityEntry info = infos.get(i);
                if (info == null) continue;
                if (info.city.isLocation) {
                    androidx.activity.AppUtils.putInt(AppPreferences.app, "location_city_id", info.city.cityId);
                }
                if (info.city.cityId == AppPreferences.getNotifyCityId()) {
                    WeatherNotificationManager.schedulePeriodicNotify(getApplicationContext());
                    isSet = true;
                    break;
                }
            }
            // With no match, the first entry becomes the notify city; for example, a notify id of
            // 5 with entries 3 and 7 sets it to 3. The notification is scheduled in either case.
            if (!isSet) {
                AppPreferences.setNotifyCityId(infos.get(0).city.cityId);
                WeatherNotificationManager.schedulePeriodicNotify(getApplicationContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires bannerLayout. With adBannerMode, a successful load makes the container visible and
     * calls onAdShown, while the callback's show() hides it; otherwise a plain banner load is
     * requested.
     */
    public final void loadBannerAd() {
        if (bannerLayout != null) {
            if (adBannerMode) {
                AdsHelper.getInstance(ApplicationWeatherBase.getInstance()).loadBannerWithCallback(
                        this, bannerLayout, adBannerFlag, new InterstitialAdsCallback() {
                            @Override
                            public void onSuccess(AdHolder holder) {
                                bannerLayout.setVisibility(View.VISIBLE);
                                onAdShown();
                            }

                            @Override
                            public void onFailure(String message) {

                            }

                            @Override
                            public boolean isLoaded() {
                                return true;
                            }

                            @Override
                            public void show() {

                                bannerLayout.setVisibility(View.GONE);
                            }

                            @Override
                            public void dismiss() {

                            }
                        });
            } else {
                AdsHelper.getInstance(ApplicationWeatherBase.getInstance()).loadBanner(this, bannerLayout);
            }
        }
    }

    /**
     * Loads a native ad into bannerLayout. With adBannerMode, both branches pass a flag equal to
     * adBannerFlag and show the container on success, but only the true branch hides it in show().
     * Without adBannerMode, the load uses NoOpAdCallback, so success neither shows the container
     * nor calls onAdShown.
     */
    public final void loadBannerAdWithFallback() {
        if (bannerLayout != null) {
            if (adBannerMode) {
                if (adBannerFlag) {
                    AdsHelper.getInstance(ApplicationWeatherBase.getInstance()).loadNativeWithCallback(
                            this, bannerLayout, 0, adBannerFlag, new InterstitialAdsCallback() {
                                @Override
                                public void onSuccess(AdHolder holder) {
                                    bannerLayout.setVisibility(View.VISIBLE);
                                    onAdShown();
                                }

                                @Override
                                public void onFailure(String message) {

                                }

                                @Override
                                public boolean isLoaded() {
                                    return true;
                                }

                                @Override
                                public void show() {

                                    bannerLayout.setVisibility(View.GONE);
                                }

                                @Override
                                public void dismiss() {

                                }
                            });
                } else {
                    AdsHelper.getInstance(ApplicationWeatherBase.getInstance()).loadNativeWithCallback(
                            this, bannerLayout, 0, false, new InterstitialAdsCallback() {
                                @Override
                                public void onSuccess(AdHolder holder) {
                                    bannerLayout.setVisibility(View.VISIBLE);
                                    onAdShown();
                                }

                                @Override
                                public void onFailure(String message) {

                                }

                                @Override
                                public boolean isLoaded() {
                                    return true;
                                }

                                @Override
                                public void show() {
                                }

                                @Override
                                public void dismiss() {

                                }
                            });
                }
            } else {
                AdsHelper.getInstance(ApplicationWeatherBase.getInstance()).loadNative(
                        this, bannerLayout, "",
                        0, false, new NoOpAdCallback());
            }
        }
    }

    /**
     * Hook called from each callback-based ad path after a successful load has made bannerLayout
     * visible.
     */
    public void onAdShown() {

    }
}
