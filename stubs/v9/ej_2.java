// Stand-in for the ad network SDK's flag registry (the SDK is not served): a(context) makes the
// flags readable; K8 is the flag that moves app-open loading to a background thread, off here.
package v9;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ej_2 {
    public static final String K8 = "gads:app_open_load_in_background:enabled";

    static final Map<String, Object> VALUES = new ConcurrentHashMap<>();
    static volatile boolean initialized;

    private ej_2() {
    }

    public static void a(Context context) {
        if (!initialized) {
            VALUES.put(K8, Boolean.FALSE);
            initialized = true;
        }
    }

    public static Object read(String key) {
        Object value = VALUES.get(key);
        return value != null ? value : Boolean.FALSE;
    }
}
