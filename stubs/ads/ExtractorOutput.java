// Stand-in for the ad SDK's media extractor (the ad SDK is not served): where an extractor puts
// its tracks.
package ads;

public interface ExtractorOutput {
    /** The output of the track with this id and type, made on the first call. */
    TrackOutput track(int id, int type);
}
