package androidx.appcompat.app;

import cn.thonor.ctshttqyg.R;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Moon age and phase at a time, from the mean synodic month counted from a known new moon.
 * Phases are numbered 1 new, 2 waxing crescent, 3 first quarter, 4 waxing gibbous, 5 full,
 * 6 waning gibbous, 7 last quarter, 8 waning crescent.
 */
public final class s_2 {
    /**
     * Mean days from one new moon to the next.
     */
    public static final double SYNODIC_MONTH = 29.530588853;
    /**
     * A new moon: 2000-01-06 18:14 UTC.
     */
    public static final long NEW_MOON_EPOCH = 947182440000L;
    private static final long DAY = 86400000L;

    public final int mode;

    public s_2(int mode) {
        this.mode = mode;
    }

    /**
     * Moon age in days (0 up to the synodic month) at time.
     */
    public static double age(long time) {
        double days = (time - NEW_MOON_EPOCH) / (double) DAY;
        double age = days % SYNODIC_MONTH;
        return age < 0 ? age + SYNODIC_MONTH : age;
    }

    /**
     * Noon of the day that holds time in the time zone (the device's when null), so that a whole
     * local day has one moon age.
     */
    public static long b(long time, TimeZone timeZone) {
        Calendar calendar = Calendar.getInstance(timeZone != null ? timeZone : TimeZone.getDefault());
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Whole days of moon age on the local day of time.
     */
    public int calcMoonAge(long time, TimeZone timeZone) {
        return (int) Math.floor(age(b(time, timeZone)));
    }

    /**
     * Phase number (1 to 8) on the local day of time.
     */
    public int g(long time, TimeZone timeZone) {
        double fraction = age(b(time, timeZone)) / SYNODIC_MONTH;
        // Eight equal parts centred on the four main phases.
        int part = (int) Math.floor(fraction * 8 + 0.5) % 8;
        return part + 1;
    }

    /**
     * The name of a phase number, as a string resource.
     */
    public static int e(int phase) {
        switch (phase) {
            case 2:
                return R.string.moon_phase_waxing_crescent;
            case 3:
                return R.string.moon_phase_first_quarter;
            case 4:
                return R.string.moon_phase_waxing_gibbous;
            case 5:
                return R.string.moon_phase_full;
            case 6:
                return R.string.moon_phase_waning_gibbous;
            case 7:
                return R.string.moon_phase_last_quarter;
            case 8:
                return R.string.moon_phase_waning_crescent;
            default:
                return R.string.moon_phase_new;
        }
    }

    /**
     * Day of the lunar month (1 on the day of new moon, about 15 at full moon) of the local day
     * of time.
     */
    public int getPhase(long time, TimeZone timeZone) {
        return (int) Math.floor(age(b(time, timeZone))) + 1;
    }

    /**
     * Phase number (1 to 8, as e takes it) of a whole moon age as calcMoonAge gives it.
     */
    public int calcPhaseIndex(int moonAge) {
        double fraction = moonAge / SYNODIC_MONTH;
        return (int) Math.floor(fraction * 8 + 0.5) % 8 + 1;
    }
}
