package keytypes;

/**
 * The name of an output prefix type, "null" for none.
 */
public final class OutputPrefixTypeNames {
    private OutputPrefixTypeNames() {
    }

    public static String nameOf(Enum<?> type) {
        return type == null ? "null" : type.name();
    }
}
