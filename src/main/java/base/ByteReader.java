package base;

/**
 * A byte buffer read from position up to limit; reset makes room for a new run of bytes.
 */
public final class ByteReader {
    public byte[] data = new byte[0];
    public int position;
    public int limit;

    /**
     * Empties the buffer for limit new bytes, growing data when it is too small.
     */
    public final void reset(int limit) {
        if (data.length < limit) {
            data = new byte[limit];
        }
        this.position = 0;
        this.limit = limit;
    }
}
