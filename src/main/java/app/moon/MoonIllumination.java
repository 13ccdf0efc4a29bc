/*
 * Computes the moon's illuminated fraction, phase and angle for a given time. The nested
 * calculator takes the sun and moon position vectors for its time, derives the phase angle from
 * their dot product and a sign from their cross product. It returns a MoonIllumination holding the
 * three values, with phase and angle in degrees.
 */
package app.moon;


import astro.AstroTime;
import astro.CalculatorBase;
import astro.CartesianVector;

import astroparams.ResultBuilder;

import lunar.MoonModel;

import app.settings.AqiArcAttrs;

public final class MoonIllumination {
    public final double angle;
    public final double fraction;
    public final double phase;

    public static final class IlluminationCalculator extends CalculatorBase<Object> implements ResultBuilder {
        @Override
        public final Object execute() {
            AstroTime time = getTime();
            CartesianVector sun = AqiArcAttrs.sunPosition(time);
            CartesianVector moon = MoonModel.position(time);
            // These three lines build the dot product of the moon and sun vectors, later divided
            // by both lengths to get the cosine of the angle between them.
            double xProduct = moon.x * sun.x;
            double xyProduct = moon.y * sun.y + xProduct;
            double dot = moon.z * sun.z + xyProduct;
            double moonDistance = moon.getR();
            // Phase angle: supplement of the angle between the sun and moon directions
            double phaseAngle = 3.141592653589793 - Math.acos(dot / (sun.getR() * moonDistance));
            // The cross product's theta gives the sign applied to phase and, converted to degrees,
            // the angle value.
            CartesianVector cross = new CartesianVector(moon.y * sun.z - moon.z * sun.y,
                    moon.z * sun.x - sun.z * moon.x, moon.x * sun.y - moon.y * sun.x);
            // Fraction is (cos(phaseAngle)+1)/2: a moon opposite the sun gives acos = π,
            // phaseAngle 0 and fraction 1; a moon toward the sun gives phaseAngle π and fraction
            // 0. Arguments follow the constructor order fraction, phase, angle.
            return new MoonIllumination((Math.cos(phaseAngle) + 1.0) / 2.0, Math.toDegrees(Math.signum(cross.getTheta()) * phaseAngle),
                    Math.toDegrees(cross.getTheta()));
        }
    }

    public MoonIllumination(double fraction, double phase, double angle) {
        this.fraction = fraction;
        this.phase = phase;
        this.angle = angle;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("MoonIllumination[fraction=");
        builder.append(fraction);
        builder.append(", phase=");
        builder.append(phase);
        builder.append("\u00b0, angle=");
        builder.append(angle);
        builder.append("\u00b0]");
        return builder.toString();
    }
}
