package base;

/**
 * Reads a byte array bit by bit, most significant bit first.
 */
public final class BitReader {
    public final byte[] data;
    public int bitPosition;

    public BitReader(byte[] data) {
        this.data = data;
    }

    public final boolean readBit() {
        boolean bit = (data[bitPosition >> 3] & (0x80 >> (bitPosition & 7))) != 0;
        bitPosition++;
        return bit;
    }

    /**
     * Reads count bits (at most 32) as an unsigned value.
     */
    public final int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            value = (value << 1) | (readBit() ? 1 : 0);
        }
        return value;
    }

    public final void skipBits(int count) {
        bitPosition += count;
    }
}
