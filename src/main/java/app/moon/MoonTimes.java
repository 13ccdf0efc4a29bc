/*
 * Finds moonrise and moonset within 24 hours of a start time for a location. The calculator
 * samples the moon's corrected height hourly via heightAt, fits a parabola through each run of
 * three heights, and turns the fit's roots into rise and set offsets in hours. If neither event
 * turns up, the fit's extreme value at hour 23 decides whether the moon is always up or always
 * down. Offsets become Dates in a MoonTimes.
 */
package app.moon;


import astro.AstroMath;
import astro.AstroTime;
import astro.CalculatorBase;
import astro.CartesianVector;
import astro.ParabolaFit;

import astroparams.ExtraParams;
import astroparams.LocationParams;
import astroparams.ResultBuilder;
import astroparams.TimeParams;

import java.util.Date;

import lunar.MoonModel;

public final class MoonTimes {

    public final Date rise;
    public final Date set;
    public final boolean alwaysUp;
    public final boolean alwaysDown;

    public static final class MoonTimesCalculator extends CalculatorBase<MoonTimesConfig> implements MoonTimesConfig {
        /**
         * Starts at the library default; heightAt adds it to every height sample, so a larger
         * value raises all heights.
         */
        public double horizonCorrection = AstroMath.defaultHorizonCorrection();

        @Override
        public final MoonTimes execute() {
            double nextHeight;
            Double rise = null;
            Double set = null;
            boolean alwaysUp = false;
            boolean alwaysDown = false;
            AstroTime time = getTime();
            int hour = 0;
            // The window is centered on hour, so the first fit spans one hour before the start to
            // one hour after; root offsets are added to hour to give hours from the start.
            double previous = heightAt(time.plusHours(hour - 1.0));
            double current = heightAt(time.plusHours(hour));
            double next = heightAt(time.plusHours(hour + 1.0));
            // Hourly scan: fit a parabola through three consecutive heights to find horizon crossings
            while (hour <= 24) {
                ParabolaFit fit = new ParabolaFit(previous, current, next);
                double extreme = fit.extremeValue;
                int roots = fit.rootCount;
                // One root means the height crosses zero once in this window: a negative previous
                // height makes it a rise, otherwise a set. Only the first of each with offset at
                // least 0 is kept.
                if (roots == 1) {
                    double root = fit.firstRoot() + hour;
                    if (previous < 0.0d) {
                        if (rise == null && root >= 0.0d) {
                            rise = Double.valueOf(root);
                        }
                    } else if (set == null && root >= 0.0d) {
                        set = Double.valueOf(root);
                    }
                } else if (roots == 2) {
                    // With two roots, a negative extreme means the curve dips below the horizon
                    // between them, so the first root is the set and the second the rise; a
                    // non-negative extreme reverses this.
                    if (rise == null) {
                        if (extreme < 0.0d) {
                            nextHeight = hour + fit.secondRoot;
                        } else {
                            nextHeight = hour + fit.firstRoot();
                        }
                        if (nextHeight >= 0.0d) {
                            rise = Double.valueOf(nextHeight);
                        }
                    }
                    if (set == null) {
                        if (extreme < 0.0d) {
                            nextHeight = hour + fit.firstRoot();
                        } else {
                            nextHeight = hour + fit.secondRoot;
                        }
                        if (nextHeight >= 0.0d) {
                            set = Double.valueOf(nextHeight);
                        }
                    }
                }
                // Only the hour-23 window decides the always flags, and only when no event has
                // been found by then.
                if (hour == 23 && rise == null && set == null) {
                    alwaysUp = extreme >= 0.0d;
                    alwaysDown = extreme < 0.0d;
                }
                // The scan stops once both events are known; otherwise it slides the window one
                // hour, reusing two heights and computing one new one.
                if (rise != null && set != null) {
                    break;
                }
                hour++;
                double following = heightAt(time.plusHours(hour + 1.0));
                previous = current;
                current = next;
                next = following;
            }
            // Events fitted past the 24-hour span are dropped, e.g. a rise at offset 24.3 becomes
            // null.
            if (rise != null && rise.doubleValue() >= 24.0d) {
                rise = null;
            }
            if (set != null && set.doubleValue() >= 24.0d) {
                set = null;
            }
            return new MoonTimes(rise != null ? time.plusHours(rise.doubleValue()).toDate(timeUnit) : null,
                    set != null ? time.plusHours(set.doubleValue()).toDate(timeUnit) : null, alwaysUp, alwaysDown);
        }

        /**
         * Returns the moon's height above the horizon as an angle for the configured latitude,
         * longitude and observer height; the hour angle passed to toTopocentric is sidereal time
         * plus longitude minus the moon's phi.
         */
        public final double heightAt(AstroTime time) {
            double latitude = getLatitude();
            double longitude = getLongitude();
            CartesianVector moonPosition = MoonModel.position(time);
            CartesianVector topocentric = AstroMath.toTopocentric(time.siderealTime() + longitude - moonPosition.getPhi(),
                    moonPosition.getTheta(), moonPosition.getR(), latitude);
            // Subtracting correction lowers the height by the parallax term and raises it by
            // horizonCorrection and by the asin term of the topocentric distance.
            double correction = AstroMath.parallax(this.height, topocentric.getR()) - horizonCorrection
                    - Math.asin(1737.1 / topocentric.getR());
            return topocentric.getTheta() - correction;
        }
    }

    public MoonTimes(Date rise, Date set, boolean alwaysUp, boolean alwaysDown) {
        this.rise = rise;
        this.set = set;
        this.alwaysUp = alwaysUp;
        this.alwaysDown = alwaysDown;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("MoonTimes[rise=");
        builder.append(this.rise);
        builder.append(", set=");
        builder.append(this.set);
        builder.append(", alwaysUp=");
        builder.append(this.alwaysUp);
        builder.append(", alwaysDown=");
        builder.append(this.alwaysDown);
        builder.append(']');
        return builder.toString();
    }

    public interface MoonTimesConfig extends LocationParams<MoonTimesConfig>, TimeParams<MoonTimesConfig>, ExtraParams<MoonTimesConfig>, ResultBuilder<MoonTimes> {

    }
}
