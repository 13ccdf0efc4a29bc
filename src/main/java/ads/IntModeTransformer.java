package ads;

/**
 * Transforms a value in one integer mode.
 */
public final class IntModeTransformer {
    public final int mode;

    public IntModeTransformer(int mode) {
        this.mode = mode;
    }
}
