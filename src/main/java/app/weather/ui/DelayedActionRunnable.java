/*
 * Runs one deferred action chosen by the mode fixed at construction, casting the target to the
 * type that case needs. The actions dismiss the full map's setting dialog, reload a horoscope,
 * enqueue temperature-change work, attach an observer for the hourly screen, scroll the trend
 * screen to a section, or refresh a Mars view. A target of the wrong type throws
 * ClassCastException when run.
 */
package app.weather.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;

import com.fenvaro.air.ui.AqiFullMapHolder;
import com.fenvaro.weather.base.databinding.ActivityWeatherTrendBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityConstellationBase;
import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherHourlyBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherTrendBase;
import com.fenvaro.weather.view.mars.MarsView;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.impl.WorkManagerImpl;

import app.consent.CallbackDispatcher;
import app.weather.notify.WeatherWorkScheduler;
import g4.FeatureFlags;
import observers.LocaleObserver;

public final class DelayedActionRunnable implements Runnable {

    public final int mode;
    public final Object target;

    public DelayedActionRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ((AqiFullMapHolder) target).settingDialog.dismiss();
                break;
            case 1: {
                ActivityConstellationBase activity = (ActivityConstellationBase) target;
                // The constellation type changed: its horoscope is loaded again.
                activity.loadHoroscope();
                break;
            }
            case 2: {
                Context activity = (ActivitySettingWindowBase) target;
                Context applicationContext = activity.getApplicationContext();
                // No work is queued when the application context is null or the temperature-change
                // flag is off.
                if (applicationContext != null && FeatureFlags.isTemperatureChangeEnabled()) {
                    OneTimeWorkRequest request = WeatherWorkScheduler.buildTemperatureChangeWork(true);
                    // Unique work named tag_temperature with REPLACE cancels any unfinished
                    // request under that name, so repeated runs leave only the newest one queued.
                    WorkManagerImpl.getInstance(applicationContext).enqueueUniqueWork("tag_temperature", ExistingWorkPolicy.REPLACE, request);
                }
                break;
            }
            case 3: {
                ActivityWeatherHourlyBase activity = (ActivityWeatherHourlyBase) target;
                // The observer is created with kind 3 and the hourly activity as its target; it
                // fills the screen from the current city entry.
                LocaleObserver.instance.observe(activity, new CallbackDispatcher(activity, 3));
                break;
            }
            case 4: {
                // Scrolls to the section picked by the activity's target position.
                ActivityWeatherTrendBase activity = (ActivityWeatherTrendBase) target;
                ActivityWeatherTrendBaseBinding binding = (ActivityWeatherTrendBaseBinding) activity.binding;
                AnimatorSet set = new AnimatorSet();
                // A 2 ms duration, applied to every child animation, makes the scroll close to an
                // instant jump.
                set.setDuration(2L);
                // The default animator scrolls to the top, so any position other than 2, 3 or 4
                // lands at scrollY 0.
                ObjectAnimator animator = ObjectAnimator.ofInt(binding.scrollView, "scrollY", 0);
                int position = activity.getTargetPosition();
                if (position == 2) {
                    // Example: a precipitation section whose top is 1500 px gives scrollY 1300,
                    // leaving 200 px of content above it in view.
                    int top = binding.precipitationLayoutParent.getTop() - 200;
                    animator = ObjectAnimator.ofInt(binding.scrollView, "scrollY", top);
                } else if (position == 3) {
                    // Positions 3 and 4 use a section's bottom edge instead of its top, with no
                    // offset. All offsets are read when run executes.
                    int bottom = binding.visibilityLayoutParent.getBottom();
                    animator = ObjectAnimator.ofInt(binding.scrollView, "scrollY", bottom);
                } else if (position == 4) {
                    int bottom = binding.uvIndexLayoutParent.getBottom();
                    animator = ObjectAnimator.ofInt(binding.scrollView, "scrollY", bottom);
                }
                set.playTogether(animator);
                set.start();
                break;
            }
            default:
                // Any mode outside 0 to 4 treats the target as a MarsView and passes it to the
                // static refresh.
                MarsView.refresh((MarsView) target);
                break;
        }
    }
}
