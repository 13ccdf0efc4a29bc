package app.chart;

/**
 * A cubic in t over [0, 1]. t=0 gives c0, and t=1 gives c0+c1+c2+c3.
 */
public final class CubicSegment {
	public double c0, c1, c2, c3;

	public CubicSegment(double c0, double c1, double c2, double c3) {
		this.c0 = c0;
		this.c1 = c1;
		this.c2 = c2;
		this.c3 = c3;
	}

	// Horner evaluation of c0 + c1*t + c2*t^2 + c3*t^3.
	public double evaluate(double t) {
		return ((c3 * t + c2) * t + c1) * t + c0;
	}

}
