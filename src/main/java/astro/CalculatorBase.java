package astro;

/**
 * Base of the sun and moon calculators: place, time and options, set through the parameter
 * methods of p7.a_2, which it is.
 */
public abstract class CalculatorBase<T> extends p7.a_2<T> {
}
