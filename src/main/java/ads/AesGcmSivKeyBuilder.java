/*
 * Callers set the three public fields and then call build, which checks them in order before
 * making the key. First, parameters and key bytes must both be present. Next, the key length must
 * equal the parameters' key size. Last, an id must be given exactly when the parameters' variant
 * calls for one.
 */
package ads;

import java.security.GeneralSecurityException;

import shared.SecretBytes;

/**
 * Builds an AES-GCM-SIV key from its parameters, key bytes and id requirement, checking that they
 * agree.
 */
public final class AesGcmSivKeyBuilder {
    public AesGcmSivParameters parameters;
    public SecretBytes keyBytes;
    public Integer idRequirement;

    public Key build() throws GeneralSecurityException {
        if (parameters == null || keyBytes == null) {
            throw new GeneralSecurityException("Cannot build without parameters and/or key material");
        }
        if (parameters.getKeySizeBytes() != keyBytes.size()) {
            throw new GeneralSecurityException("Key size mismatch");
        }
        // Every variant except NO_PREFIX requires an id, so a TINK or CRUNCHY key with a null
        // idRequirement fails here.
        if (parameters.hasIdRequirement() && idRequirement == null) {
            throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
        }
        if (!parameters.hasIdRequirement() && idRequirement != null) {
            throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
        }
        return new Key(parameters, keyBytes, idRequirement);
    }
}
