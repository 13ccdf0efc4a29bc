package util;

import java.util.Collection;

/**
 * Checks on weather data before it is read.
 */
public final class Validators {
    private Validators() {
    }

    /**
     * Whether a detail list has entries to read.
     */
    public static boolean isValid(Collection<?> details) {
        return details != null && !details.isEmpty();
    }
}
