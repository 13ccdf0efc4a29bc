package androidx.appcompat.widget;

/**
 * Starts a string builder with the given texts in order.
 */
public final class n0_2 {
    private n0_2() {
    }

    public static StringBuilder d(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
