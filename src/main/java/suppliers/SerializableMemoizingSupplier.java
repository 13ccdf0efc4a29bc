package suppliers;

import java.io.Serializable;

/**
 * Asks its serializable delegate once, on the first get(), and then hands out that value; it
 * serializes with its delegate and the value, if already asked.
 */
public final class SerializableMemoizingSupplier implements ValueSupplier, Serializable {

    private static final long serialVersionUID = 0;

    private final ValueSupplier delegate;

    private transient volatile boolean initialized;

    private transient Object value;

    public SerializableMemoizingSupplier(ValueSupplier delegate) {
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
                    return result;
                }
            }
        }
        return value;
    }
}
