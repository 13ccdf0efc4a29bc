// Stand-in for the ad SDK's audio sample processors (the ad SDK is not served): the chain's
// last step.
package ads;

public final class TailProcessor implements SampleProcessor {
}
