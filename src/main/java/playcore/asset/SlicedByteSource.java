/*
 * Exposes a window of another ByteSource. Both ends are clamped to the underlying size, and reads
 * are delegated with their offsets shifted into the window.
 */
package playcore.asset;

import java.io.IOException;
import java.io.InputStream;

public final class SlicedByteSource extends ByteSource {
    public final ByteSource source;
    public final long startOffset;
    public final long endOffset;

    public SlicedByteSource(ByteSource byteSource, long offset, long length) {
        this.source = byteSource;
        this.startOffset = clamp(offset);
        // The end is clamped separately from the start. With source size 100, offset 80 and length
        // 50, start is 80, end is 100 and size is 20. A negative offset clamps to 0.
        this.endOffset = clamp(this.startOffset + length);
    }

    public final long clamp(long value) {
        // Calls source.size() on each use, so the bounds follow the source's size at that moment.
        return value < 0 ? 0 : value > this.source.size() ? this.source.size() : value;
    }

    @Override
    public final void close() {
    }

    @Override
    public final InputStream openRange(long offset, long length) throws IOException {
        // Offsets are relative to the window: offset 5 on a slice starting at 80 reads from 85.
        // The length is cut so the stream never passes endOffset; with end 100, a length of 30
        // from 85 becomes 15.
        long clampedStart = Math.min(clamp(this.startOffset + offset), this.endOffset);
        return this.source.openRange(clampedStart, Math.min(clamp(clampedStart + length), this.endOffset) - clampedStart);
    }

    @Override
    public final long size() {
        return this.endOffset - this.startOffset;
    }
}
