/*
 * Keeps key bytes in an array that callers cannot reach: copyFrom clones the input, and
 * toByteArray returns a fresh clone.
 */
package shared;

/**
 * Secret key bytes, held in a private copy.
 */
public final class SecretBytes {
    private final byte[] bytes;

    private SecretBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public static SecretBytes copyFrom(byte[] value) {
        return new SecretBytes(value.clone());
    }

    public int size() {
        return bytes.length;
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
