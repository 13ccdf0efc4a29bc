// Stand-in for the ad SDK's audio sample processors (the ad SDK is not served): a step of the
// processor chain; the chain only needs their kinds here.
package ads;

public interface SampleProcessor {
}
