// Stand-in for the ad SDK's holder of the signal loader (the ad SDK is not served).
package ads;

public class LoaderHost {
    public final SignalLoader loader;

    public LoaderHost(SignalLoader loader) {
        this.loader = loader;
    }
}
