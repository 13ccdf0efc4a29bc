package app.moon;

import java.util.Date;

import app.settings.AqiArcAttrs;

import astro.AstroMath;
import astro.AstroTime;
import astro.CalculatorBase;
import astro.CartesianVector;
import astro.ParabolaFit;

/**
 * Sun times of a place for the 24 hours after the start time: rise and set for the chosen
 * twilight kind, noon (the highest point) and whether the sun stays up or down all day.
 */
public final class d_2 {
    private final Date rise;
    private final Date set;
    /** Noon: the time of the sun's highest point, or null when it is not within the day. */
    public final Date c;
    /** Always up: the sun never sets in the 24 hours. */
    public final boolean e;
    /** Always down: the sun never rises in the 24 hours. */
    public final boolean f;

    public d_2(Date rise, Date set, Date noon, boolean alwaysUp, boolean alwaysDown) {
        this.rise = rise;
        this.set = set;
        this.c = noon;
        this.e = alwaysUp;
        this.f = alwaysDown;
    }

    /** Rise (or start of the twilight kind in the morning), or null. */
    public Date a() {
        return rise != null ? new Date(rise.getTime()) : null;
    }

    /** Set (or end of the twilight kind in the evening), or null. */
    public Date b() {
        return set != null ? new Date(set.getTime()) : null;
    }

    @Override
    public String toString() {
        return "SunTimes[rise=" + rise + ", set=" + set + ", noon=" + c + ", alwaysUp=" + e + ", alwaysDown=" + f + "]";
    }

    /**
     * The sun altitude that counts as rise and set. VISUAL is the upper limb touching the
     * horizon (refraction and semi-diameter applied); the others use the sun's centre at the
     * given angle.
     */
    public enum c_2 {
        VISUAL(0.0, true),
        CIVIL(-6.0, false),
        NAUTICAL(-12.0, false),
        ASTRONOMICAL(-18.0, false),
        GOLDEN_HOUR(6.0, false),
        BLUE_HOUR(-4.0, false),
        NIGHT_HOUR(-8.0, false);

        public final double angle;
        public final boolean limb;

        c_2(double angle, boolean limb) {
            this.angle = angle;
            this.limb = limb;
        }
    }

    /**
     * Sun-time parameters: the common place and time setters, a copy (b), the twilight kind (c)
     * and the computation (execute).
     */
    public interface a_2 extends astroparams.LocationParams<a_2>, astroparams.TimeParams<a_2>, astroparams.ExtraParams<a_2>,
            astroparams.ResultBuilder<d_2> {
        a_2 c(c_2 twilight);
    }

    /**
     * Finds the crossings by sampling the sun's altitude hour by hour and fitting a parabola
     * through each three samples.
     */
    public static final class b_2 extends CalculatorBase<a_2> implements a_2 {
        public c_2 twilight = c_2.VISUAL;

        @Override
        public a_2 c(c_2 twilight) {
            this.twilight = twilight;
            return this;
        }

        /** Altitude of the sun above the twilight angle, in radians. */
        public double heightAt(AstroTime time) {
            CartesianVector sun = AqiArcAttrs.sunPosition(time);
            CartesianVector horizontal = AstroMath.toTopocentric(
                    time.siderealTime() + getLongitude() - sun.getPhi(), sun.getTheta(), sun.getR(), getLatitude());
            double altitude = horizontal.getTheta() - AstroMath.parallax(height, horizontal.getR());
            double threshold;
            if (twilight.limb) {
                // The upper limb: semi-diameter (696000 km radius) and refraction lift the sun.
                threshold = -AstroMath.defaultHorizonCorrection() - Math.asin(696000.0 / horizontal.getR());
            } else {
                threshold = Math.toRadians(twilight.angle);
            }
            return altitude - threshold;
        }

        @Override
        public d_2 execute() {
            AstroTime time = getTime();
            Double rise = null;
            Double set = null;
            Double noon = null;
            double noonHeight = -Double.MAX_VALUE;
            int hour = 0;
            double previous = heightAt(time.plusHours(-1.0));
            double current = heightAt(time);
            double next = heightAt(time.plusHours(1.0));
            boolean anyUp = current >= 0.0;
            boolean anyDown = current < 0.0;
            while (hour <= 24) {
                ParabolaFit fit = new ParabolaFit(previous, current, next);
                // The highest point: an extreme inside the window with a downward parabola.
                if (fit.extremeValue > noonHeight && Math.abs(fit.extremeX) <= 1.0 && next < current + 1e-9 && previous < current + 1e-9) {
                    double at = hour + fit.extremeX;
                    if (at >= 0.0 && at < 24.0) {
                        noonHeight = fit.extremeValue;
                        noon = at;
                    }
                }
                if (fit.rootCount == 1) {
                    double root = fit.firstRoot() + hour;
                    if (previous < 0.0) {
                        if (rise == null && root >= 0.0) {
                            rise = root;
                        }
                    } else if (set == null && root >= 0.0) {
                        set = root;
                    }
                } else if (fit.rootCount == 2) {
                    if (rise == null) {
                        double r = hour + (fit.extremeValue < 0.0 ? fit.secondRoot : fit.firstRoot());
                        if (r >= 0.0) {
                            rise = r;
                        }
                    }
                    if (set == null) {
                        double s = hour + (fit.extremeValue < 0.0 ? fit.firstRoot() : fit.secondRoot);
                        if (s >= 0.0) {
                            set = s;
                        }
                    }
                }
                if (next >= 0.0) {
                    anyUp = true;
                } else {
                    anyDown = true;
                }
                hour++;
                double following = heightAt(time.plusHours(hour + 1.0));
                previous = current;
                current = next;
                next = following;
            }
            if (rise != null && rise >= 24.0) {
                rise = null;
            }
            if (set != null && set >= 24.0) {
                set = null;
            }
            boolean alwaysUp = rise == null && set == null && !anyDown;
            boolean alwaysDown = rise == null && set == null && !anyUp;
            return new d_2(
                    rise != null ? time.plusHours(rise).toDate(timeUnit) : null,
                    set != null ? time.plusHours(set).toDate(timeUnit) : null,
                    noon != null ? time.plusHours(noon).toDate(timeUnit) : null,
                    alwaysUp, alwaysDown);
        }
    }
}
