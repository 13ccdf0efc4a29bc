package ads;

/**
 * Extensions known while parsing a protocol buffer; EMPTY knows none.
 */
public final class ExtensionRegistry {
    public static final ExtensionRegistry EMPTY = new ExtensionRegistry();

    private ExtensionRegistry() {
    }
}
