package n7;

import java.util.Calendar;

import app.moon.MoonIllumination;

import astro.CalculatorBase;

/**
 * Moon illumination at the time (see app.moon.MoonIllumination, which computes it).
 */
public final class a_2 {
    /** Illuminated fraction, 0 (new) to 1 (full). */
    public final double a;
    /** Phase in degrees: -180 to 0 waxing, 0 to 180 waning, 0 full. */
    public final double b;
    /** Angle of the bright limb, degrees. */
    public final double c;

    public a_2(double fraction, double phase, double angle) {
        this.a = fraction;
        this.b = phase;
        this.c = angle;
    }

    public static final class a_3 extends CalculatorBase<a_3> implements astroparams.ResultBuilder<a_2> {
        @Override
        public a_2 execute() {
            MoonIllumination.IlluminationCalculator calculator = new MoonIllumination.IlluminationCalculator();
            calculator.d(this);
            calculator.j = (Calendar) j.clone();
            MoonIllumination illumination = (MoonIllumination) calculator.execute();
            return new a_2(illumination.fraction, illumination.phase, illumination.angle);
        }
    }
}
