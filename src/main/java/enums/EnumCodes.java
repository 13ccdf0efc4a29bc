package enums;

/**
 * Enum values kept as int codes: a value's code is its ordinal plus one, and 0 stands for null.
 */
public final class EnumCodes {

    private EnumCodes() {
    }

    public static int ordinalOf(int code) {
        if (code == 0) {
            throw new NullPointerException();
        }
        return code - 1;
    }
}
