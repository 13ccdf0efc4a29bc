// Stand-in for the ad SDK's client configuration (the ad SDK is not served): the flag values,
// each at its default.
package client;

import java.util.HashMap;
import java.util.Map;

import ads.AdFlags;

public final class ClientConfig {
    public static final ClientConfig instance = new ClientConfig();

    public final Map<String, Object> flags = new HashMap<>();

    private ClientConfig() {
        flags.put(AdFlags.loadTimeout, 5000L);
        flags.put(AdFlags.primaryExecutorEnabled, false);
        flags.put(AdFlags.secondaryExecutorEnabled, false);
    }
}
