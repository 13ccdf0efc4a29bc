/*
 * Resets the moon view to the current wall-clock time, passing true for both flags like the other
 * jumps on this screen.
 */
package moonphase.handlers;

import android.view.View;

import com.fenvaro.jpweatherinfo.moon_phase.MoonPhaseActivity;

public final class TodayClickListener implements View.OnClickListener {
    public final MoonPhaseActivity activity;

    public TodayClickListener(MoonPhaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.binding.divMoon.setMoonTime(System.currentTimeMillis(), true, true);
    }
}
