package styles;

import styling.BackgroundStyler;

/**
 * The stylers the screens share.
 */
public final class StyleRegistry {
    public static final BackgroundStyler backgroundStyler = new BackgroundStyler();

    private StyleRegistry() {
    }
}
