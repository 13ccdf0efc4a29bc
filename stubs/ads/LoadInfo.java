// Stand-in for the ad SDK's media load event data (the ad SDK is not served).
package ads;

public class LoadInfo {
}
