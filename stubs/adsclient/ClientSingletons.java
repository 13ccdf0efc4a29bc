// Stand-in for the ad SDK's process-wide singletons (the ad SDK is not served): the reader of its
// flags, whose values are client.ClientConfig's defaults.
package adsclient;

import client.ClientConfig;

public final class ClientSingletons {
    public static final ClientSingletons INSTANCE = new ClientSingletons();

    public final FlagReader flagReader = new FlagReader();

    private ClientSingletons() {
    }

    /** Reads a flag's value by its key. */
    public static final class FlagReader {
        public Object read(String flag) {
            return ClientConfig.instance.flags.get(flag);
        }
    }
}
