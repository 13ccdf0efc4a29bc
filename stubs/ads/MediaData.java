// Stand-in for the ad SDK's loaded media description (the ad SDK is not served).
package ads;

public class MediaData {
}
