package lunar;

import astro.AstroMath;
import astro.AstroTime;
import astro.CartesianVector;

/**
 * Geocentric position of the moon from the main periodic terms of the lunar theory (accurate to
 * a few arc minutes in position and some hundred kilometres in distance).
 */
public final class MoonModel {
    private MoonModel() {
    }

    /** Ecliptic position of date: phi is the longitude, theta the latitude, r the distance in km. */
    public static CartesianVector positionEcliptic(AstroTime time) {
        double t = time.getJulianCentury();
        double pi2 = AstroMath.PI2;
        // Mean elements, in revolutions before scaling
        double l0 = AstroMath.frac(0.606433 + 1336.855225 * t);
        double l = pi2 * AstroMath.frac(0.374897 + 1325.552410 * t);
        double ls = pi2 * AstroMath.frac(0.993133 + 99.997361 * t);
        double d = pi2 * AstroMath.frac(0.827361 + 1236.853086 * t);
        double f = pi2 * AstroMath.frac(0.259086 + 1342.227825 * t);
        double d2 = 2.0 * d;
        double l2 = 2.0 * l;
        double f2 = 2.0 * f;

        // Perturbations in longitude, arc seconds
        double dL = 22640.0 * Math.sin(l)
                - 4586.0 * Math.sin(l - d2)
                + 2370.0 * Math.sin(d2)
                + 769.0 * Math.sin(l2)
                - 668.0 * Math.sin(ls)
                - 412.0 * Math.sin(f2)
                - 212.0 * Math.sin(l2 - d2)
                - 206.0 * Math.sin(l + ls - d2)
                + 192.0 * Math.sin(l + d2)
                - 165.0 * Math.sin(ls - d2)
                - 125.0 * Math.sin(d)
                - 110.0 * Math.sin(l + ls)
                + 148.0 * Math.sin(l - ls)
                - 55.0 * Math.sin(f2 - d2);
        double s = f + (dL + 412.0 * Math.sin(f2) + 541.0 * Math.sin(ls)) / AstroMath.ARCS;
        double h = f - d2;
        double n = -526.0 * Math.sin(h)
                + 44.0 * Math.sin(l + h)
                - 31.0 * Math.sin(-l + h)
                - 23.0 * Math.sin(ls + h)
                + 11.0 * Math.sin(-ls + h)
                - 25.0 * Math.sin(-l2 + f)
                + 21.0 * Math.sin(-l + f);
        double longitude = pi2 * AstroMath.frac(l0 + dL / 1296000.0);
        double latitude = (18520.0 * Math.sin(s) + n) / AstroMath.ARCS;

        // Distance, km: main terms of the lunar distance series
        double distance = 385000.56
                - 20905.355 * Math.cos(l)
                - 3699.111 * Math.cos(d2 - l)
                - 2955.968 * Math.cos(d2)
                - 569.925 * Math.cos(l2)
                + 48.888 * Math.cos(ls)
                - 3.149 * Math.cos(f2)
                + 246.158 * Math.cos(d2 - l2)
                - 152.138 * Math.cos(d2 - ls - l)
                - 170.733 * Math.cos(d2 + l)
                - 204.586 * Math.cos(d2 - ls)
                - 129.620 * Math.cos(ls - l)
                + 108.743 * Math.cos(d)
                + 104.755 * Math.cos(ls + l);
        return CartesianVector.ofPolar(longitude, latitude, distance);
    }

    /**
     * Equatorial position of date: phi is the right ascension, theta the declination, r the
     * distance in km.
     */
    public static CartesianVector position(AstroTime time) {
        return positionEcliptic(time).rotateX(AstroMath.obliquity(time));
    }
}
