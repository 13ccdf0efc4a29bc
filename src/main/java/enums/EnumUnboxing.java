package enums;

/**
 * The ordinal of an enum value, -1 for null.
 */
public final class EnumUnboxing {
    private EnumUnboxing() {
    }

    public static int ordinal(Enum<?> value) {
        return value == null ? -1 : value.ordinal();
    }
}
