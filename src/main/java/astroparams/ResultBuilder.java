package astroparams;

/**
 * A calculator that computes its result from the parameters set on it.
 */
public interface ResultBuilder<R> extends o7.a_2<R> {
}
