package app.moon;

import cn.thonor.ctshttqyg.R;

/**
 * Picks the moon phase icon for a moment: the age of the moon in the synodic month, counted from a
 * known new moon, split into eight phases.
 */
public final class IconResolver {
    public static final IconResolver INSTANCE = new IconResolver();

    /** Mean length of the synodic month, days. */
    public static final double SYNODIC_MONTH = 29.530588853;
    /** A new moon: 2000-01-06 18:14 UTC, ms. */
    public static final long NEW_MOON_2000 = 947182440000L;

    /** The eight phase icons, from new moon through full moon to the waning crescent. */
    public static final int[] ICONS = {
            R.drawable.ic_moon_new_moon,
            R.drawable.ic_moon_crescent_moon,
            R.drawable.ic_moon_first_quarter_moon,
            R.drawable.ic_moon_waxing_gibbous,
            R.drawable.ic_moon_full_moon,
            R.drawable.ic_moon_waning_gibbous,
            R.drawable.ic_moon_last_quarter_moon,
            R.drawable.ic_moon_waning_moon,
    };

    private IconResolver() {
    }

    /**
     * Share of the synodic month elapsed at time, 0 at new moon and 0.5 at full moon.
     */
    public double getPhase(long time) {
        double days = (time - NEW_MOON_2000) / 86400000.0;
        double phase = (days / SYNODIC_MONTH) % 1.0;
        return phase < 0 ? phase + 1.0 : phase;
    }

    public int getMoonPhaseIcon(long time) {
        int index = (int) Math.round(getPhase(time) * 8) % 8;
        return ICONS[index];
    }
}
