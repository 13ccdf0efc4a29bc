// Stand-in for the ad SDK's audio sample processors (the ad SDK is not served): the chain's
// step after the given ones.
package ads;

public final class BaseProcessor implements SampleProcessor {
}
