/*
 * Spring tension and friction. fromOrigamiValues converts from another scale with linear maps that
 * keep 0 at 0.
 */
package anim.spring;

public final class SpringConfig {
    public static SpringConfig defaultConfig = fromOrigamiValues(40.0, 7.0);
    public double friction;
    public double tension;

    public SpringConfig(double tension, double friction) {
        this.tension = tension;
        this.friction = friction;
    }

    private static double origamiToTension(double tension) {
        // The default tension of 40 gives (40 - 30) * 3.62 + 194 = 230.2, and the default friction
        // of 7 gives (7 - 8) * 3 + 25 = 22.
        return tension == 0 ? 0 : (tension - 30.0) * 3.62 + 194.0;
    }

    private static double origamiToFriction(double friction) {
        return friction == 0 ? 0 : (friction - 8.0) * 3.0 + 25.0;
    }

    public static SpringConfig fromOrigamiValues(double tension, double friction) {
        return new SpringConfig(origamiToTension(tension), origamiToFriction(friction));
    }
}
