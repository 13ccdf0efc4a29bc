package astroparams;

/**
 * Copying of parameter sets.
 */
public interface ExtraParams<T> {
    /** An independent copy. */
    T b();
}
