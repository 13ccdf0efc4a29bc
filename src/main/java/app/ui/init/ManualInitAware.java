package app.ui.init;

/**
 * An application that can ask for its ads and launch to be set up by hand rather than at start.
 */
public interface ManualInitAware {
    boolean isManuallyInit();
}
