/*
 * Holds two settings that are fixed at construction. hasIdRequirement is derived from the variant
 * and is false only for NO_PREFIX; the key builder uses it to demand or forbid an id.
 */
package ads;

/**
 * Key size in bytes and prefix variant of an AES-GCM-SIV key.
 */
public final class AesGcmSivParameters {
    private final int keySizeBytes;
    private final AesGcmSivVariant variant;

    public AesGcmSivParameters(int keySizeBytes, AesGcmSivVariant variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }

    public int getKeySizeBytes() {
        return keySizeBytes;
    }

    public AesGcmSivVariant getVariant() {
        return variant;
    }

    public boolean hasIdRequirement() {
        return variant != AesGcmSivVariant.NO_PREFIX;
    }
}
