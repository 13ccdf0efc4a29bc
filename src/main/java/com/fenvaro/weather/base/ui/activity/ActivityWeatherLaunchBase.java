/*
 * Routes a launch to the right screen. On a fresh start, onCreate checks ActivityStack for the
 * main activity; if it is there, it brings that task forward and closes. Otherwise it goes
 * fullscreen, stays listed in ActivityStack.activities until onDestroy, and may start the main
 * screen early. launchTarget sends users with no saved cities to the location screen; otherwise it
 * starts or surfaces the main screen. Because finish() only suppresses the animation, every close
 * in this class goes through forceFinish.
 */
package com.fenvaro.weather.base.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import com.fenvaro.promotion.ads.helper.AdsHelper;
import com.tencent.shadow.core.runtime.ShadowActivity;

import analytics.AnalyticsTracker;
import common.LaunchCounter;

import manager.ActivityStack;

import net.fenvaro.android.xmlparser.activity.AbstractLaunchActivity;

import app.common.AppPreferences;

import store.PlayStoreChecker;

import app.weather.ui.DialogClickListener;

public abstract class ActivityWeatherLaunchBase
        extends AbstractLaunchActivity {

    /**
     * Extra set on the main-screen intent: true for the early start in onCreate, false from
     * launchTarget.
     */
    public static final String SHOW_LAUNCHER_BG = "SHOW_LAUNCHER_BG";

    /**
     * Answers the parent's launch-mode query with the subclass's layout id.
     */
    @Override
    public final int getLaunchMode() {
        return getLayoutId();
    }

    @Override
    public void onPrepare() {
        splashDelay = 600L;
    }

    public abstract int getLayoutId();

    public abstract boolean isAdvanceStart();

    public abstract void createPrev();

    public abstract Class<? extends ShadowActivity> getLocationClass();

    public abstract Class<? extends ShadowActivity> getMainClass();

    @Override
    public final Class<? extends ShadowActivity> getTargetActivity() {
        return getMainClass();
    }

    // Only suppresses the transition; closing is done through forceFinish()
    @Override
    public void finish() {
        overridePendingTransition(0, 0);
    }

    public void forceFinish() {
        super.finish();
    }

    /**
     * Turns off app-open ads when the intent has any of the shortcut, widget or notification
     * extras set to true. Missing extras count as false, and a null intent changes nothing.
     */
    public final void clearAdsFlagFromIntent() {
        boolean hasNavigationIntent = false;
        if (getIntent() != null) {
            Intent launchIntent = getIntent();
            boolean isShortcutCome = launchIntent.getBooleanExtra("shortcut_come", false);
            boolean isWidgetCome = launchIntent.getBooleanExtra("widget_come", false);
            boolean isNotificationCome = launchIntent.getBooleanExtra("notification_come", false);
            hasNavigationIntent = isNotificationCome || isShortcutCome || isWidgetCome;
        }
        if (hasNavigationIntent) {
            AdsHelper.getInstance(getApplication()).appOpenAdEnabled = false;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean handled = false;
        // Only a fresh start looks for an existing main screen; an activity recreated from saved
        // state goes straight to setup.
        if (savedInstanceState == null) {
            boolean mainExists = ActivityStack.getInstance()
                    .hasActivity(getMainClass());
            if (mainExists) {
                // NEW_TASK with RESET_TASK_IF_NEEDED brings the existing main task forward instead
                // of stacking a second main screen. This activity then closes for real.
                Intent launchIntent = new Intent("android.intent.action.MAIN");
                ComponentName componentName = new ComponentName(
                        getApplicationContext().getPackageName(),
                        getMainClass().getName());
                launchIntent.setComponent(componentName);
                launchIntent.setAction("android.intent.action.MAIN");
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                startActivity(launchIntent);
                overridePendingTransition(0, 0);
                forceFinish();
                handled = true;
            }
        }

        // Setup path: fullscreen, registration in the activity list that onDestroy undoes, and the
        // last location position reset to 0 before createPrev.
        if (!handled) {
            WindowManager.LayoutParams windowAttributes =
                    getWindow().getAttributes();
            windowAttributes.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(windowAttributes);
            getWindow()
                    .addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            ActivityStack.activities.add(this);
            AppPreferences.setLastLocationPosition(0);
            createPrev();
            boolean playStoreAvailable = PlayStoreChecker.isAvailable(this);
            // The early start needs saved cities, no Play Store according to PlayStoreChecker, and
            // the subclass's consent. It starts the main screen with SHOW_LAUNCHER_BG true while
            // this activity stays open.
            if (AppPreferences.isExistCities()
                    && !playStoreAvailable
                    && isAdvanceStart()) {
                clearAdsFlagFromIntent();
                Intent launchIntent = new Intent(this, getMainClass());
                launchIntent.putExtras(getIntent());
                launchIntent.putExtra(SHOW_LAUNCHER_BG, true);
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(launchIntent);
                overridePendingTransition(0, 0);
            }
            // exitButton comes from the parent and may be null.
            if (exitButton != null) {
                exitButton.setOnClickListener(new DialogClickListener(this, 4));
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ActivityStack.activities.remove(this);
    }

    /**
     * Three outcomes, in order. With no saved cities and a location class, it goes to that class
     * and closes. With no main screen in ActivityStack, it starts one with SHOW_LAUNCHER_BG false
     * and returns without closing. Otherwise it surfaces the main task only when
     * LaunchCounter.count does not exceed LaunchCounter.limit, then closes. Example: count 3 with
     * limit 5 surfaces the task, while count 6 only closes.
     */
    @Override
    public final void launchTarget() {
        Log.d("intentToActivityA",
                "intentToActivity: " + AppPreferences.isExistCities());

        // A null location class skips this branch even without cities, so the flow goes on to the
        // main screen.
        if (!AppPreferences.isExistCities() && getLocationClass() != null) {
            startActivity(new Intent(this,
                    getLocationClass()));
            forceFinish();
            overridePendingTransition(0, 0);
            return;
        }

        boolean startedMain = ActivityStack.getInstance()
                .hasActivity(getMainClass());
        if (!startedMain) {
            clearAdsFlagFromIntent();
            Intent launchIntent = new Intent(this, getMainClass());
            // Copies the launch extras so shortcut, widget or notification data reach the main
            // screen.
            launchIntent.putExtras(getIntent());
            launchIntent.putExtra(SHOW_LAUNCHER_BG, false);
            startActivity(launchIntent);
            AnalyticsTracker.onLaunchDone();
            overridePendingTransition(0, 0);
            return;
        }

        boolean interstitialReady = LaunchCounter.count > LaunchCounter.limit;
        if (!interstitialReady) {
            Intent launchIntent = new Intent("android.intent.action.MAIN");
            ComponentName componentName = new ComponentName(
                    getApplicationContext().getPackageName(),
                    getMainClass().getName());
            launchIntent.setComponent(componentName);
            launchIntent.setAction("android.intent.action.MAIN");
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            startActivity(launchIntent);
            overridePendingTransition(0, 0);
        }
        AnalyticsTracker.onLaunchDone();
        forceFinish();
        overridePendingTransition(0, 0);
    }
}
