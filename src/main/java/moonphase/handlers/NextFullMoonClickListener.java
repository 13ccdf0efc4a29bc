/*
 * Jumps the moon view to the next day whose phase index is 15, after stopping auto-scroll and
 * performing a click on the function-list icon; the jump runs 100 ms later through the view's
 * message queue.
 */
package moonphase.handlers;

import android.view.View;

import app.calendar.CalendarState;

import com.fenvaro.jpweatherinfo.moon_phase.MoonPhaseActivity;
import com.fenvaro.jpweatherinfo.moon_phase.moon_view.MoonPhaseLayout;

public final class NextFullMoonClickListener implements View.OnClickListener {
    public final MoonPhaseActivity activity;

    public NextFullMoonClickListener(MoonPhaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.binding.divMoon.stopAutoScroll();
        this.activity.binding.ivMoonFunList.performClick();
        this.activity.binding.divMoon.postDelayed(new Runnable() {
            @Override
            public final void run() {
                long moonLastTime = activity.binding.divMoon.getMoonLastTime();
                activity.binding.divMoon.setMoonTime(moonLastTime + 86400000, true, true);
                MoonPhaseLayout moonLayout = activity.binding.divMoon;
                CalendarState calendarState = activity.calcHelper;
                // The search starts from the start of the shown day and checks only later days, so
                // the shown day is never a match. If none of the next 31 days has index 15, the
                // view lands 31 days after that start.
                long dayStartMillis = calendarState.dayStartMillis(moonLastTime);
                // Step one day at a time, at most 31 days, until the phase index is 15
                for (int i = 1; i < 32; i++) {
                    dayStartMillis += 86400000;
                    if (calendarState.gate.getPhase(dayStartMillis, null) == 15) {
                        break;
                    }
                }
                moonLayout.setMoonTime(dayStartMillis, true, true);
            }
        }, 100L);
    }
}
