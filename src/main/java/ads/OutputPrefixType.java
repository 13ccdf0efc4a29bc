package ads;

/**
 * How ciphertexts of a key are prefixed, in the order of the wire values 0..4.
 */
public enum OutputPrefixType {
    UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY
}
