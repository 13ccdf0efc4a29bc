// Stand-in for the ad network SDK's start-up listener (the SDK is not served).
package adsinit;

public interface InitListener {
    void initialize(InitStatus status);
}
