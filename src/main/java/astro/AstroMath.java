package astro;

/**
 * Angle helpers and the horizon corrections for rise and set.
 */
public final class AstroMath {
    public static final double PI2 = 2.0 * Math.PI;
    /** Arc seconds per radian. */
    public static final double ARCS = 206264.8062470964;
    public static final double EARTH_EQUATORIAL_RADIUS = 6378.137;
    /** Mean atmospheric refraction at the horizon, 34 arc minutes. */
    private static final double HORIZON_REFRACTION = Math.toRadians(34.0 / 60.0);

    private AstroMath() {
    }

    public static double frac(double value) {
        return value - Math.floor(value);
    }

    public static double normalizeRadians(double angle) {
        double a = angle % PI2;
        return a < 0.0 ? a + PI2 : a;
    }

    /** Refraction lifting a body seen at the horizon, in radians. */
    public static double defaultHorizonCorrection() {
        return HORIZON_REFRACTION;
    }

    /** Mean obliquity of the ecliptic at the time, in radians. */
    public static double obliquity(AstroTime time) {
        double t = time.getJulianCentury();
        return Math.toRadians(23.43929111 - (46.8150 + (0.00059 - 0.001813 * t) * t) * t / 3600.0);
    }

    /**
     * Horizontal parallax of a body at the distance (km), less the dip of the horizon seen from
     * the observer's height (m): the amount by which the body's apparent altitude at the horizon
     * is lower than its geocentric one.
     */
    public static double parallax(double elevation, double distance) {
        double dip = 0.0;
        if (elevation > 0.0) {
            double r = EARTH_EQUATORIAL_RADIUS;
            dip = Math.acos(r / (r + elevation / 1000.0));
        }
        return Math.asin(EARTH_EQUATORIAL_RADIUS / distance) - dip;
    }

    /**
     * Equatorial (hour angle, declination, distance) to horizontal for the latitude: phi of the
     * result is the azimuth from north through east, theta the altitude, r the distance.
     */
    public static CartesianVector toTopocentric(double hourAngle, double declination, double distance, double latitude) {
        double cosDec = Math.cos(declination);
        double x = cosDec * Math.cos(hourAngle);
        double y = cosDec * Math.sin(hourAngle);
        double z = Math.sin(declination);
        double sinLat = Math.sin(latitude);
        double cosLat = Math.cos(latitude);
        double hx = x * sinLat - z * cosLat;
        double hz = x * cosLat + z * sinLat;
        double altitude = Math.asin(Math.max(-1.0, Math.min(1.0, hz)));
        double azimuth = normalizeRadians(Math.atan2(y, hx) + Math.PI);
        return CartesianVector.ofPolar(azimuth, altitude, distance);
    }
}
