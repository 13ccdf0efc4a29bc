package astro;

/**
 * Parabola through three equally spaced samples at x = -1, 0 and +1: its extreme and the roots
 * that fall inside [-1, 1]. Used to find horizon crossings between hourly samples.
 */
public final class ParabolaFit {
    public final double extremeX;
    public final double extremeValue;
    public final int rootCount;
    public final double secondRoot;
    private final double root1;

    public ParabolaFit(double yMinus, double y0, double yPlus) {
        double a = 0.5 * (yPlus + yMinus) - y0;
        double b = 0.5 * (yPlus - yMinus);
        double c = y0;
        double xe;
        double ye;
        if (a == 0.0) {
            // A straight line: no extreme inside the window; the "extreme" is the middle sample.
            xe = 0.0;
            ye = c;
        } else {
            xe = -b / (2.0 * a);
            ye = (a * xe + b) * xe + c;
        }
        extremeX = xe;
        extremeValue = ye;
        int count = 0;
        double r1 = Double.NaN;
        double r2 = Double.NaN;
        if (a == 0.0) {
            if (b != 0.0) {
                double r = -c / b;
                if (Math.abs(r) <= 1.0) {
                    r1 = r;
                    count = 1;
                }
            }
        } else {
            double discriminant = b * b - 4.0 * a * c;
            if (discriminant >= 0.0) {
                double dx = 0.5 * Math.sqrt(discriminant) / Math.abs(a);
                r1 = xe - dx;
                r2 = xe + dx;
                if (Math.abs(r1) <= 1.0) {
                    count++;
                }
                if (Math.abs(r2) <= 1.0) {
                    count++;
                }
                if (r1 < -1.0) {
                    r1 = r2;
                }
            }
        }
        rootCount = count;
        root1 = r1;
        secondRoot = r2;
    }

    /** The first root inside the window (with one root, the only one). */
    public double firstRoot() {
        return root1;
    }
}
