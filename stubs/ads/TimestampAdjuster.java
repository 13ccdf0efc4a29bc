// Stand-in for the ad SDK's media timestamp adjuster (the ad SDK is not served): stream times
// are shifted by baseOffset so the first sample starts at firstSampleTimestamp; times in
// microseconds, -9223372036854775807L while unset.
package ads;

public final class TimestampAdjuster {
    private static final long UNSET = -9223372036854775807L;

    public final long firstSampleTimestamp;
    /** The last stream time adjusted, before its shift; unset until the first. */
    public long lastTimestamp = UNSET;
    public long baseOffset = UNSET;

    public TimestampAdjuster(long firstSampleTimestamp) {
        this.firstSampleTimestamp = firstSampleTimestamp;
    }

    /** The time given before any sample was adjusted: the first sample's. */
    public synchronized long fallbackTimestamp() {
        return firstSampleTimestamp;
    }

    /** The shift added to stream times; unset until the first sample. */
    public synchronized long getOffset() {
        return baseOffset;
    }
}
