package suninfo;

import sunparams.SunCalcParams;

/**
 * Sun times of one day for the sun screen, as instants in milliseconds. 0 or -1 mean "no such
 * time" (the screen shows "--").
 */
public class SunInfo {
    public SunCalcParams params;
    /** Hour of the shown moment, with minutes as a fraction (14:30 is 14.5). */
    public float currentHour;
    public boolean alwaysUp;
    public boolean alwaysDown;
    public long sunrise;
    public long noon;
    public long sunset;
    public long blueHourRise;
    public long blueHourSet;
    public long goldenHourRise;
    public long goldenHourSet;
    public long nightHourRise;
    public long nightHourSet;
    public long civilRise;
    public long civilSet;
    public long astronomicalSet;
}
