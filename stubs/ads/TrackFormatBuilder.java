// Stand-in for the ad SDK's media format (the ad SDK is not served): the fields a TrackFormat is
// made from.
package ads;

public final class TrackFormatBuilder {
    public String mimeType;
    /** Added to each sample's time, in microseconds; Long.MAX_VALUE: none (times are relative). */
    public long subsampleOffset = Long.MAX_VALUE;
}
