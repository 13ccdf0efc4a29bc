package o7;

/**
 * A parameter set that can compute its result.
 */
public interface a_2<R> {
    R execute();
}
