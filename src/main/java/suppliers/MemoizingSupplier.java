package suppliers;

/**
 * Asks its delegate once, on the first get(), and then hands out that value. Not serializable:
 * see SerializableMemoizingSupplier.
 */
public final class MemoizingSupplier implements ValueSupplier {

    private volatile ValueSupplier delegate;

    private volatile boolean initialized;

    private Object value;

    public MemoizingSupplier(ValueSupplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    Object result = delegate.get();
                    value = result;
                    initialized = true;
                    // The delegate is no longer needed; let it go.
                    delegate = null;
                    return result;
                }
            }
        }
        return value;
    }
}
