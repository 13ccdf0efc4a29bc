// Stand-in for the ad SDK's media source callback (the ad SDK is not served).
package ads;

public interface SourceCallback {
}
