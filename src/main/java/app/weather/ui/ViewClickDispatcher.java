/*
 * Routes one View click to one of nine actions chosen by the kind set at construction, casting
 * target to the type that branch expects. Branches toggle an air-level tips preference, reset the
 * moon view, go back, open a trend screen, load a horoscope, show ultraviolet info, open a daily
 * detail source, or leave a daily fragment's daytime view. Every other kind selects radar layer 5.
 */
package app.weather.ui;

import android.content.Context;
import android.view.View;

import app.home.holder.CurrentHolder;
import app.weather.daily.DailyWeatherFragment;
import app.weather.launch.ActivityLauncher;
import com.fenvaro.air.ui.AqiMapHolder;
import com.fenvaro.jpweatherinfo.moon_phase.MoonPhaseActivity;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherHealth;
import com.fenvaro.weather.base.ui.activity.ActivityConstellationBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherTrendBase;
import com.fenvaro.weather.base.ui.datasource.DatasourceDailyDetailFragment;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;
import app.common.AppPreferences;
import moonphase.handlers.NextNewMoonRunnable;
import androidx.activity.AppUtils;
import java.lang.ref.Reference;

/**
 * Click listener that runs one of several screen actions, chosen by {@code kind}.
 */
public final class ViewClickDispatcher implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ViewClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                AqiMapHolder h = (AqiMapHolder) target;
                // Stores the inverse of the switch's current state under tips_air_level; the
                // switch is not toggled here but handed to updateSwitchState.
                boolean next = !h.tipsSwitch.isChecked();
                // Prefer the tracked context, fall back to the application one.
                Reference contextRef = androidx.activity.AppUtils.appContext;
                // If appContext is set but its referent has been cleared, get() returns null and
                // that null is passed to putBoolean.
                AppUtils.putBoolean(contextRef == null ? AppPreferences.app : (Context) contextRef.get(), "tips_air_level", next);
                h.updateSwitchState(h.tipsSwitch);
                break;
            }
            case 1: {
                MoonPhaseActivity a = (MoonPhaseActivity) target;
                // Resets the moon view, clicks the function-list icon, then posts
                // NextNewMoonRunnable on the moon view with a 100 ms delay, so it runs after the
                // current click handling finishes.
                a.binding.divMoon.reset();
                a.binding.ivMoonFunList.performClick();
                a.binding.divMoon.postDelayed(new NextNewMoonRunnable(a), 100L);
                break;
            }
            case 2: {
                ActivityWeatherHealth h = (ActivityWeatherHealth) target;
                h.onBackPressed();
                break;
            }
            case 3: {
                CurrentHolder h = (CurrentHolder) target;
                // Passes 1, whereas ModeClickDispatcher kind 2 passes 2 for the same holder type.
                ActivityLauncher.startTrendWithAds(h.itemView.getContext(), 1);
                break;
            }
            case 4: {
                ActivityConstellationBase h = (ActivityConstellationBase) target;
                h.loadHoroscope();
                break;
            }
            case 5: {
                ActivityWeatherTrendBase h = (ActivityWeatherTrendBase) target;
                h.showUltravioletInfo();
                break;
            }
            case 6: {
                DatasourceDailyDetailFragment h = (DatasourceDailyDetailFragment) target;
                // When isFailedOW is set, the card goes to handleFailedState; otherwise the
                // layout's own click listener runs.
                if (h.activity.isFailedOW) {
                    h.handleFailedState(h.binding.owCard);
                } else {
                    h.binding.owLayout.callOnClick();
                }
                break;
            }
            case 7: {
                DailyWeatherFragment h = (DailyWeatherFragment) target;
                // Switches only from daytime to the other view; if daytime is already false the
                // click does nothing, so repeated clicks cause no redraw.
                if (h.daytime) {
                    h.daytime = false;
                    h.updateHeader();
                    h.populateDetailViews();
                }
                break;
            }
            default: {
                // Reached for any kind outside 0 to 7, and selects layer 5 where
                // ModeClickDispatcher's default selects 6.
                GoWeatherRadarLayout h = (GoWeatherRadarLayout) target;
                h.selectLayer(5);
                h.showControls();
                h.layerArrowFlipped = false;
                break;
            }
        }
    }
}
