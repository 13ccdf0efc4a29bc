/*
 * Routes an incoming intent through an almost invisible window to the app's main screen. When
 * ActivityStack holds no instance of the main class, the intent's extras go to the launcher class
 * and this activity finishes at once. Otherwise the app-open ad flag is switched off and other
 * activities are finished. The main class is then started with NEW_TASK and RESET_TASK_IF_NEEDED,
 * and this activity finishes 500 ms later. Subclasses only name the main, manage and launcher
 * classes.
 */
package com.fenvaro.weather.base.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import app.common.AppPreferences;
import manager.ActivityStack;

import com.fenvaro.promotion.ads.helper.AdsHelper;
import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.tencent.shadow.core.runtime.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class ActivityIntentStationBase extends ShadowActivity {
    /**
     * Passed as both animation resources to overridePendingTransition, where 0 means no transition
     * animation.
     */
    public static final int zeroValue = 0;

    public abstract Class<? extends ShadowActivity> getMainClass();

    public abstract Class<? extends ShadowActivity> getManageClass();

    public abstract Class<? extends ShadowActivity> getLauncherClass();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Pinning the window to the top-left corner at 1 by 1 pixel keeps this routing step
        // practically invisible.
        window.setGravity(Gravity.START | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.height = 1;
        params.width = 1;
        window.setAttributes(params);
        if (!ActivityStack.getInstance().isActivityExist(getMainClass())) {
            Intent toHome = new Intent(this, getLauncherClass());
            // putExtras with an Intent copies its extras, so data from the incoming intent reaches
            // the launcher.
            toHome.putExtras(getIntent());
            startActivity(toHome);
            overridePendingTransition(ActivityIntentStationBase.zeroValue, ActivityIntentStationBase.zeroValue);
            finish();
        } else {
            AdsHelper.getInstance(ApplicationWeatherBase.getInstance()).appOpenAdEnabled = false;
            // Single-task mode keeps only the main class. Otherwise, activities of both the main
            // and the manage class survive.
            if (AppPreferences.isSingleTaskMode()) {
                ActivityStack.getInstance().finishAllExcept(getMainClass());
            } else {
                List<Class<?>> list = new ArrayList<>();
                list.add(getMainClass());
                list.add(getManageClass());
                for (int i = ActivityStack.activityList.size() - 1; i >= 0; i--) {
                    ShadowActivity activity = ActivityStack.activityList.get(i);
                    // Matching uses the exact class from getClass, so subclasses of the kept
                    // classes are finished too.
                    if (!list.contains(activity.getClass())) {
                        activity.finish();
                    }
                }
            }
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setComponent(new ComponentName(getApplicationContext().getPackageName(), getMainClass().getName()));
            intent.setAction(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            startActivity(intent);
            overridePendingTransition(ActivityIntentStationBase.zeroValue, ActivityIntentStationBase.zeroValue);
            // The no-argument Handler uses this thread's looper. The delayed finish keeps this
            // activity alive for 500 ms after the main class is started.
            new Handler().postDelayed(this::finish, 500);

        }

    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
