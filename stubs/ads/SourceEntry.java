// Stand-in for the ad SDK's media source entry (the ad SDK is not served).
package ads;

public class SourceEntry {
}
