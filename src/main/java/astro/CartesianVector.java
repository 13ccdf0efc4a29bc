package astro;

/**
 * A 3-d vector with its polar form: phi is the angle in the x-y plane (right ascension or
 * azimuth), theta the angle above that plane (declination or altitude), r the length. Angles are
 * in radians.
 */
public final class CartesianVector {
    public final double x;
    public final double y;
    public final double z;

    public CartesianVector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static CartesianVector ofPolar(double phi, double theta, double r) {
        double cosTheta = Math.cos(theta);
        return new CartesianVector(r * Math.cos(phi) * cosTheta, r * Math.sin(phi) * cosTheta, r * Math.sin(theta));
    }

    public double getR() {
        return Math.sqrt(x * x + y * y + z * z);
    }

    /** Angle in the x-y plane, 0..2pi. */
    public double getPhi() {
        if (x == 0.0 && y == 0.0) {
            return 0.0;
        }
        return AstroMath.normalizeRadians(Math.atan2(y, x));
    }

    /** Angle above the x-y plane, -pi/2..pi/2. */
    public double getTheta() {
        double rho = Math.sqrt(x * x + y * y);
        if (rho == 0.0 && z == 0.0) {
            return 0.0;
        }
        return Math.atan2(z, rho);
    }

    /** Rotates about the x axis by the angle (used for ecliptic to equatorial). */
    public CartesianVector rotateX(double angle) {
        double c = Math.cos(angle);
        double s = Math.sin(angle);
        return new CartesianVector(x, c * y - s * z, s * y + c * z);
    }

    @Override
    public String toString() {
        return "(x=" + x + ", y=" + y + ", z=" + z + ")";
    }
}
