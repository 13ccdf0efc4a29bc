// Stand-in for Play Core's provider-to-lazy helper (Play Core is not served).
package playcore.asset;

public final class LazyProviders {
    private LazyProviders() {
    }

    /** Wraps the provider so that it is asked once, on the first get, and the value kept. */
    public static Lazy lazy(final Provider provider) {
        return new Lazy() {
            private boolean made;
            private Object value;

            @Override
            public synchronized Object get() {
                if (!made) {
                    value = provider.get();
                    made = true;
                }
                return value;
            }
        };
    }
}
