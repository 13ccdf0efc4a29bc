// Stand-in for the ad network SDK's start-up status (the SDK is not served): whether start-up
// finished, and a description.
package adsinit;

public final class InitStatus {
    public final boolean ready;
    public final String description;

    public InitStatus(boolean ready, String description) {
        this.ready = ready;
        this.description = description;
    }
}
