// Stand-in for the ad SDK's media extractor (the ad SDK is not served): a track's output, told
// its format, then its samples' bytes and each sample's time, flags and size.
package ads;

import base.ByteReader;

public interface TrackOutput {
    void format(TrackFormat format);

    /** Takes length bytes from the reader's position. */
    void sampleData(ByteReader reader, int length);

    /** The sample whose size bytes ended offset bytes before the last ones given. */
    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
