package base;

/**
 * What a sync frame header tells: the sample rate, the frame's size in bytes and its sample count.
 */
public final class SyncFrameInfo {
    public final int sampleRate;
    public final int frameSize;
    public final int sampleCount;

    public SyncFrameInfo(int sampleRate, int frameSize, int sampleCount) {
        this.sampleRate = sampleRate;
        this.frameSize = frameSize;
        this.sampleCount = sampleCount;
    }
}
