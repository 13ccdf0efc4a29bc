package ads;

/**
 * How AES-GCM-SIV ciphertexts are prefixed.
 */
public enum AesGcmSivVariant {
    TINK, CRUNCHY, NO_PREFIX
}
