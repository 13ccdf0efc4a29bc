// Stand-in for the ad SDK's media source task (the ad SDK is not served).
package ads;

public class SourceTask {
}
