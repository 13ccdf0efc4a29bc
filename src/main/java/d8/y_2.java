package d8;

/**
 * The event store's types that its database callbacks name: the callback itself (a_2) and one
 * stored key/value pair of an event (b_2).
 */
public class y_2 {

    /**
     * The store's wall clock; the metrics upload time is read from it.
     */
    public com.google.android.datatransport.runtime.time.Clock h;

    /**
     * A step run against the store's database or cursor; its result is handed back to the caller.
     */
    public interface a_2 {
        Object a(Object input);
    }

    /**
     * One key/value pair stored with an event.
     */
    public static final class b_2 {
        public final String a;
        public final String b;

        public b_2(String key, String value) {
            this.a = key;
            this.b = value;
        }
    }
}
