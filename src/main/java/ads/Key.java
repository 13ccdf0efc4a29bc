package ads;

import shared.SecretBytes;

/**
 * A key: its parameters, its secret bytes and the id it must carry (null when it has none).
 */
public class Key {
    private final Object parameters;
    private final SecretBytes keyBytes;
    private final Integer idRequirement;

    public Key(Object parameters, SecretBytes keyBytes, Integer idRequirement) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.idRequirement = idRequirement;
    }

    public Object getParameters() {
        return parameters;
    }

    public SecretBytes getKeyBytes() {
        return keyBytes;
    }

    public Integer getIdRequirementOrNull() {
        return idRequirement;
    }
}
