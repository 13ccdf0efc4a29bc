// Stand-in for the ad SDK's media format (the ad SDK is not served): a track's format, fixed
// once made; toBuilder gives a builder to make a changed copy.
package ads;

public final class TrackFormat {
    public final String mimeType;
    public final long subsampleOffset;

    public TrackFormat(TrackFormatBuilder builder) {
        this.mimeType = builder.mimeType;
        this.subsampleOffset = builder.subsampleOffset;
    }

    public TrackFormatBuilder toBuilder() {
        TrackFormatBuilder builder = new TrackFormatBuilder();
        builder.mimeType = mimeType;
        builder.subsampleOffset = subsampleOffset;
        return builder;
    }
}
