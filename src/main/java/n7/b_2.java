package n7;

import astro.AstroMath;
import astro.AstroTime;
import astro.CalculatorBase;
import astro.CartesianVector;

import lunar.MoonModel;

/**
 * Where the moon stands for an observer at the time: azimuth (degrees from north through east),
 * altitude (degrees, parallax applied) and distance (km).
 */
public final class b_2 {
    /** Azimuth in degrees. */
    public final double a;
    /** Altitude in degrees. */
    public final double b;
    /** Distance in km. */
    public final double c;

    public b_2(double azimuth, double altitude, double distance) {
        this.a = azimuth;
        this.b = altitude;
        this.c = distance;
    }

    @Override
    public String toString() {
        return "MoonPosition[azimuth=" + a + "\u00b0, altitude=" + b + "\u00b0, distance=" + c + " km]";
    }

    public interface b_3 extends astroparams.LocationParams<b_3>, astroparams.TimeParams<b_3>, astroparams.ExtraParams<b_3>,
            astroparams.ResultBuilder<b_2> {
    }

    public static final class a_2 extends CalculatorBase<b_3> implements b_3 {
        @Override
        public b_2 execute() {
            AstroTime time = getTime();
            CartesianVector moon = MoonModel.position(time);
            CartesianVector horizontal = AstroMath.toTopocentric(
                    time.siderealTime() + getLongitude() - moon.getPhi(), moon.getTheta(), moon.getR(), getLatitude());
            // Seen from the earth's surface the moon stands lower by its parallax (up to about 1 degree).
            double altitude = horizontal.getTheta() - AstroMath.parallax(height, horizontal.getR()) * Math.cos(horizontal.getTheta());
            return new b_2(Math.toDegrees(horizontal.getPhi()), Math.toDegrees(altitude), horizontal.getR());
        }
    }
}
