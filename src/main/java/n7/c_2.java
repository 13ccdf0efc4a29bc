package n7;

import java.util.Calendar;
import java.util.Date;

import app.moon.MoonTimes;

import astro.CalculatorBase;

/**
 * Moon rise and set of a place within the 24 hours after the start time (see
 * app.moon.MoonTimes, which computes them).
 */
public final class c_2 {
    /** Rise, or null. */
    public final Date a;
    /** Set, or null. */
    public final Date b;
    public final boolean alwaysUp;
    public final boolean alwaysDown;

    public c_2(Date rise, Date set, boolean alwaysUp, boolean alwaysDown) {
        this.a = rise;
        this.b = set;
        this.alwaysUp = alwaysUp;
        this.alwaysDown = alwaysDown;
    }

    /** Moon-time parameters; a() starts the search at the midnight of the start day. */
    public interface b_2 extends astroparams.LocationParams<b_2>, astroparams.TimeParams<b_2>, astroparams.ExtraParams<b_2>,
            astroparams.ResultBuilder<c_2> {
        b_2 a();
    }

    public static final class a_2 extends CalculatorBase<b_2> implements b_2 {
        @Override
        public b_2 a() {
            return midnight();
        }

        @Override
        public c_2 execute() {
            MoonTimes.MoonTimesCalculator calculator = new MoonTimes.MoonTimesCalculator();
            calculator.d(this);
            calculator.j = (Calendar) j.clone();
            calculator.timeUnit = timeUnit;
            MoonTimes times = calculator.execute();
            return new c_2(times.rise, times.set, times.alwaysUp, times.alwaysDown);
        }
    }
}
