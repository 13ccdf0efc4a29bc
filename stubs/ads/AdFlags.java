// Stand-in for the ad SDK's flag keys (the ad SDK is not served). The defaults live in
// client.ClientConfig.
package ads;

public final class AdFlags {
    private AdFlags() {
    }

    /** How long an ad load may take, in milliseconds (a Long). */
    public static final String loadTimeout = "ad_load_timeout_ms";

    /** Whether the primary executor kind is used (a Boolean); it wins over the secondary one. */
    public static final String primaryExecutorEnabled = "ad_primary_executor_enabled";

    /** Whether the secondary executor kind is used (a Boolean). */
    public static final String secondaryExecutorEnabled = "ad_secondary_executor_enabled";
}
