package flags;

/**
 * A feature flag: DEFAULT supplies the flag, whose value is read with readValue() and changed with
 * setValue(); it starts off.
 */
public final class FeatureFlags {
    public static final FeatureFlags DEFAULT = new FeatureFlags(new Flag(Boolean.FALSE));

    private final Flag flag;

    private FeatureFlags(Flag flag) {
        this.flag = flag;
    }

    public Flag get() {
        return flag;
    }

    public static final class Flag {
        private volatile Object value;

        Flag(Object initial) {
            value = initial;
        }

        public Object readValue() {
            return value;
        }

        public void setValue(Object newValue) {
            value = newValue;
        }
    }
}
