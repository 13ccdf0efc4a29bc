package textutil;

/**
 * Joins texts into one string.
 */
public final class ScriptFormatter {

    private ScriptFormatter() {
    }

    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }
}
