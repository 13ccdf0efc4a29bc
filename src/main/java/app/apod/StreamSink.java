/*
 * Holds three untyped slots whose contents depend on the constructor, and each method casts them,
 * so an instance works only through the role its construction matches. Built from a MIME type, it
 * acts as a section reader: init opens a track and writes the format, then consume turns each
 * remaining byte range into one timed sample and rewrites the format when the timestamp offset
 * changes. Built from three objects, it acts as a listener event that passes second on as the new
 * format. toCode maps small integers to short codes.
 */
package app.apod;

import ads.BaseProcessor;
import base.ByteReader;
import app.checks.Checks;
import ads.ExtractorOutput;
import ads.ListenerEvent;
import ads.PlatformInfo;
import ads.PlaybackListener;
import ads.SampleProcessor;
import ads.SectionReader;
import ads.SourceCallback;
import ads.SourceEntry;
import ads.SourceTask;
import ads.TailProcessor;
import ads.TimestampAdjuster;
import ads.TrackFormat;
import ads.TrackFormatBuilder;
import ads.TrackIdGenerator;
import ads.TrackOutput;

public final class StreamSink implements SectionReader, ListenerEvent {
    public Object first;
    public Object second;
    public Object third;

    public StreamSink(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void invoke(Object listener) {
        // Expects second to be a TrackFormat, as set by the three-object constructor; any other
        // type fails the cast.
        TrackFormat format = (TrackFormat) this.second;
        ((PlaybackListener) listener).onFormatChanged(format);
    }

    public StreamSink(SampleProcessor[] processors) {
        BaseProcessor baseProcessor = new BaseProcessor();
        TailProcessor tailProcessor = new TailProcessor();
        this.first = new SampleProcessor[2];
        System.arraycopy(processors, 0, (SampleProcessor[]) this.first, 0, 0);
        this.second = baseProcessor;
        this.third = tailProcessor;
        // The copy length is zero, so the array ends up holding just the base processor in slot 0
        // and the tail processor in slot 1.
        SampleProcessor[] allProcessors = (SampleProcessor[]) this.first;
        allProcessors[0] = baseProcessor;
        allProcessors[1] = tailProcessor;
    }

    public StreamSink(SourceEntry entry, SourceTask task, SourceCallback callback) {
        this.first = callback;
        this.second = entry;
        this.third = task;
    }

    @Override
    public final void init(TimestampAdjuster adjuster, ExtractorOutput output, TrackIdGenerator idGenerator) {
        this.second = adjuster;
        idGenerator.generate();
        TrackOutput trackOutput = output.track(idGenerator.currentId(), 5);
        this.third = trackOutput;
        trackOutput.format((TrackFormat) this.first);
    }

    @Override
    public final void consume(ByteReader reader) {
        Checks.checkNotNull((TimestampAdjuster) this.second);
        int version = PlatformInfo.version;
        TimestampAdjuster adjuster = (TimestampAdjuster) this.second;
        long timestamp;
        // -9223372036854775807L marks an unset time.
        synchronized (adjuster) {
            long lastTimestamp = adjuster.lastTimestamp;
            // Example: with lastTimestamp 1000 and baseOffset 500 the sample time is 1500; when
            // lastTimestamp is unset, the adjuster's fallback is used instead.
            timestamp = lastTimestamp != -9223372036854775807L ? lastTimestamp + adjuster.baseOffset : adjuster.fallbackTimestamp();
        }
        long offset = ((TimestampAdjuster) this.second).getOffset();
        // Samples are dropped while either the timestamp or the offset is still unset.
        if (timestamp != -9223372036854775807L && offset != -9223372036854775807L) {
            TrackFormat format = (TrackFormat) this.first;
            // A new format is built and written only when the offset differs, so the track sees
            // one format update per offset change.
            if (offset != format.subsampleOffset) {
                TrackFormatBuilder builder = format.toBuilder();
                builder.subsampleOffset = offset;
                TrackFormat updated = new TrackFormat(builder);
                this.first = updated;
                ((TrackOutput) this.third).format(updated);
            }
            // The whole unread remainder of the reader becomes a single sample of that size.
            int size = reader.limit - reader.position;
            ((TrackOutput) this.third).sampleData(reader, size);
            ((TrackOutput) this.third).sampleMetadata(timestamp, 1, size, 0, null);
        }
    }

    public StreamSink(String mimeType) {
        TrackFormatBuilder builder = new TrackFormatBuilder();
        builder.mimeType = mimeType;
        this.first = new TrackFormat(builder);
    }

    /**
     * Unlisted values, including 0 and negatives, give "u"; for example, 4 gives "cb".
     */
    public static String toCode(int i) {
        return switch (i) {
            case 1 -> "h" ;
            case 2 -> "bb" ;
            case 3 -> "cc" ;
            case 4 -> "cb" ;
            case 5 -> "ac" ;
            default -> "u" ;
        };
    }
}
