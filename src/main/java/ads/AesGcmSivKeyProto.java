/*
 * Decodes the key message by hand from a copy of the input bytes, using one cursor shared by all
 * its helpers. parseFrom reads each tag varint and splits it into a field number and a wire type.
 * It then either stores one of the two known fields or skips the payload. Both skip and readVarint
 * advance the one-element pos array and throw when the input runs out. A field that occurs twice
 * keeps its last value.
 */
package ads;

/**
 * The AesGcmSivKey protocol buffer message: version (field 1, varint) and key value (field 3,
 * bytes). Unknown fields are skipped.
 */
public final class AesGcmSivKeyProto {
    private int version;
    /**
     * Default used when field 3 is absent, so getKeyValue does not return null for a parsed
     * message.
     */
    private ByteString keyValue = ByteString.copyFrom(new byte[0]);

    private AesGcmSivKeyProto() {
    }

    public int getVersion() {
        return version;
    }

    public ByteString getKeyValue() {
        return keyValue;
    }

    public static AesGcmSivKeyProto parseFrom(ByteString data, ExtensionRegistry registry)
            throws InvalidProtocolBufferException {
        byte[] b = data.toByteArray();
        AesGcmSivKeyProto proto = new AesGcmSivKeyProto();
        // A one-element array lets the helper methods move the cursor that this loop also reads.
        int[] pos = {0};
        while (pos[0] < b.length) {
            long tag = readVarint(b, pos);
            // The low three bits of a tag are the wire type and the rest is the field number; e.g.
            // tag 26 gives field 3 and wire type 2.
            int field = (int) (tag >>> 3);
            int wireType = (int) (tag & 7);
            if (field == 0) {
                throw new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
            }
            switch (wireType) {
                case 0: {
                    long value = readVarint(b, pos);
                    if (field == 1) {
                        // Narrowing to int keeps only the low 32 bits of the varint.
                        proto.version = (int) value;
                    }
                    break;
                }
                case 1:
                    skip(b, pos, 8);
                    break;
                case 2: {
                    long length = readVarint(b, pos);
                    // Rejects a length that reaches past the end of the input. A ten-byte varint
                    // with its top bit set reads as a negative long, which this also catches.
                    if (length < 0 || length > b.length - pos[0]) {
                        throw new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly.");
                    }
                    if (field == 3) {
                        proto.keyValue = ByteString.copyFrom(b, pos[0], (int) length);
                    }
                    // The cursor moves past every length-delimited payload, whether or not it was
                    // kept.
                    pos[0] += (int) length;
                    break;
                }
                case 5:
                    skip(b, pos, 4);
                    break;
                default:
                    throw new InvalidProtocolBufferException("Protocol message tag had invalid wire type.");
            }
        }
        return proto;
    }

    private static void skip(byte[] b, int[] pos, int count) throws InvalidProtocolBufferException {
        if (b.length - pos[0] < count) {
            throw new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly.");
        }
        pos[0] += count;
    }

    /**
     * Base-128 little-endian: each byte gives seven bits, and a set high bit means another byte
     * follows. E.g. bytes 0x96 0x01 give 22 + 1·128 = 150. A value still continuing once shift
     * reaches 64 is malformed.
     */
    private static long readVarint(byte[] b, int[] pos) throws InvalidProtocolBufferException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos[0] >= b.length) {
                throw new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly.");
            }
            byte current = b[pos[0]++];
            result |= (long) (current & 0x7f) << shift;
            if ((current & 0x80) == 0) {
                return result;
            }
        }
        throw new InvalidProtocolBufferException("CodedInputStream encountered a malformed varint.");
    }
}
