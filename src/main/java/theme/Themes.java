package theme;

import styles.StyleRegistry;
import styling.BackgroundStyler;

/**
 * Theme helpers; styler is the shared background styler.
 */
public final class Themes {
    public static final BackgroundStyler styler = StyleRegistry.backgroundStyler;

    private Themes() {
    }
}
