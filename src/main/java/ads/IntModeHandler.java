package ads;

/**
 * Handles a value in one integer mode.
 */
public final class IntModeHandler {
    public final int mode;

    public IntModeHandler(int mode) {
        this.mode = mode;
    }
}
