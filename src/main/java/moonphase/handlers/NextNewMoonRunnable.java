/*
 * Moves the moon view first one day past its shown time, then to the first later day whose phase
 * index is 1, searching at most 31 days from the start of the shown day.
 */
package moonphase.handlers;

import app.calendar.CalendarState;

import com.fenvaro.jpweatherinfo.moon_phase.MoonPhaseActivity;
import com.fenvaro.jpweatherinfo.moon_phase.moon_view.MoonPhaseLayout;

public final class NextNewMoonRunnable implements Runnable {
    public final MoonPhaseActivity activity;

    public NextNewMoonRunnable(MoonPhaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        long moonLastTime = this.activity.binding.divMoon.getMoonLastTime();
        this.activity.binding.divMoon.setMoonTime(moonLastTime + 86400000, true, true);
        MoonPhaseLayout moonLayout = this.activity.binding.divMoon;
        CalendarState calendarState = this.activity.calcHelper;
        long dayStartMillis = calendarState.dayStartMillis(moonLastTime);
        // Step one day at a time, at most 31 days, until the phase index is 1
        for (int i = 1; i < 32; i++) {
            // If none of the 31 days matches, the loop ends with dayStartMillis 31 days after the
            // start, and the view lands there.
            dayStartMillis += 86400000;
            if (calendarState.gate.getPhase(dayStartMillis, null) == 1) {
                break;
            }
        }
        moonLayout.setMoonTime(dayStartMillis, true, true);
    }
}
