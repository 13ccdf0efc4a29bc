// Stand-in for the ad SDK's media extractor (the ad SDK is not served): a reader of a stream's
// sections; init gives it its track, consume hands it a section's bytes.
package ads;

import base.ByteReader;

public interface SectionReader {
    void init(TimestampAdjuster adjuster, ExtractorOutput output, TrackIdGenerator idGenerator);

    void consume(ByteReader reader);
}
