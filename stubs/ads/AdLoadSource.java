// Stand-in for the ad SDK's loadable source (the ad SDK is not served): something that starts an
// ad load and hands back its pending result.
package ads;

public interface AdLoadSource {
    AdLoadResult load();
}
