// Stand-in for the ad SDK's media playback listener (the ad SDK is not served).
package ads;

public interface PlaybackListener {
    void onLoad(LoadInfo loadInfo, MediaData mediaData);

    void onFormatChanged(TrackFormat format);
}
