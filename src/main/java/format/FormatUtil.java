package format;

/**
 * Appends a whole number and a suffix to a builder and returns the text, e.g. 55 and " %" give
 * "55 %".
 */
public final class FormatUtil {

    private FormatUtil() {
    }

    public static String concat(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String buildString(StringBuilder sb, int value, String suffix) {
        return concat(sb, value, suffix);
    }

    public static String appendWithSuffix(StringBuilder sb, int value, String suffix) {
        return concat(sb, value, suffix);
    }

    public static String formatValue(StringBuilder sb, int value, String suffix) {
        return concat(sb, value, suffix);
    }
}
