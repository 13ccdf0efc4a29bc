package text;

/**
 * String joining helpers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * first followed by second, e.g. ("10:30", " AM") gives "10:30 AM".
     */
    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * The same as concat: first followed by second.
     */
    public static String join(String first, String second) {
        return first + second;
    }
}
