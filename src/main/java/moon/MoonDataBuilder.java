package moon;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.moon.MoonIllumination;

import cn.thonor.ctshttqyg.R;

/**
 * Builds the day cells of a month page: six weeks of seven days, starting with the first day of
 * the week on or before the 1st of the month of the given time; and the moon's age and phase
 * icon of a day.
 */
public class MoonDataBuilder {
    public static final double SYNODIC_MONTH = 29.530588853;
    public static final int DAYS_PER_PAGE = 42;

    /** Phase icons in order from new moon through the waxing and waning halves. */
    private static final int[] PHASE_ICONS = {
            R.drawable.ic_moon_new_moon, R.drawable.ic_moon_crescent_moon, R.drawable.ic_moon_first_quarter_moon,
            R.drawable.ic_moon_waxing_gibbous, R.drawable.ic_moon_full_moon, R.drawable.ic_moon_waning_gibbous,
            R.drawable.ic_moon_last_quarter_moon, R.drawable.ic_moon_waning_moon};

    public List<MoonDay> buildDays(long time) {
        Calendar today = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        int month = cal.get(Calendar.MONTH);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 12);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        int offset = (cal.get(Calendar.DAY_OF_WEEK) - cal.getFirstDayOfWeek() + 7) % 7;
        cal.add(Calendar.DAY_OF_MONTH, -offset);
        List<MoonDay> days = new ArrayList<>(DAYS_PER_PAGE);
        for (int i = 0; i < DAYS_PER_PAGE; i++) {
            MoonDay day = new MoonDay();
            day.timeMillis = cal.getTimeInMillis();
            day.dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
            day.inMonth = cal.get(Calendar.MONTH) == month;
            day.today = cal.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                    && cal.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
            MoonIllumination illumination = illuminationAt(day.timeMillis);
            day.illumination = illumination.fraction;
            day.moonAge = ageOf(illumination);
            days.add(day);
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    public static MoonIllumination illuminationAt(long millis) {
        MoonIllumination.IlluminationCalculator calculator = new MoonIllumination.IlluminationCalculator();
        calculator.on(millis);
        return (MoonIllumination) calculator.execute();
    }

    /**
     * Days since new moon from the phase angle: -180 degrees is new, 0 full, +180 new again;
     * negative phases wax.
     */
    public static double ageOf(MoonIllumination illumination) {
        return (illumination.phase + 180.0) / 360.0 * SYNODIC_MONTH;
    }

    /** Icon of the phase octant that the moon age falls in. */
    public static int phaseIcon(double moonAge) {
        int index = (int) Math.floor(moonAge / SYNODIC_MONTH * 8.0 + 0.5) % 8;
        return PHASE_ICONS[index];
    }
}
