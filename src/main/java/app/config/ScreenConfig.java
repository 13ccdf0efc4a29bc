package app.config;

/**
 * The screen the layouts were designed for.
 */
public final class ScreenConfig {
    /**
     * Width in dp that every screen is scaled to.
     */
    public static final float designWidth = 360f;

    private ScreenConfig() {
    }
}
