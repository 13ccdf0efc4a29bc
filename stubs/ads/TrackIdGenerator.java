// Stand-in for the ad SDK's media extractor (the ad SDK is not served): hands out track ids,
// firstId first, then each one increment after the last.
package ads;

public final class TrackIdGenerator {
    private final int firstId;
    private final int increment;
    private int currentId = Integer.MIN_VALUE;

    public TrackIdGenerator(int firstId, int increment) {
        this.firstId = firstId;
        this.increment = increment;
    }

    public void generate() {
        currentId = currentId == Integer.MIN_VALUE ? firstId : currentId + increment;
    }

    /** The id generate() made last. */
    public int currentId() {
        if (currentId == Integer.MIN_VALUE) {
            throw new IllegalStateException("generate() not called yet");
        }
        return currentId;
    }
}
