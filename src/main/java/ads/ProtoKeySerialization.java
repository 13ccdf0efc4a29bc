package ads;

/**
 * A key serialized as a protocol buffer: its type URL, the message bytes, its output prefix type
 * and the id requirement (null when the key has no id).
 */
public final class ProtoKeySerialization implements KeySerialization {
    private final String typeUrl;
    private final ByteString value;
    private final OutputPrefixType outputPrefixType;
    private final Integer idRequirement;

    public ProtoKeySerialization(String typeUrl, ByteString value, OutputPrefixType outputPrefixType, Integer idRequirement) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.outputPrefixType = outputPrefixType;
        this.idRequirement = idRequirement;
    }

    public String getTypeUrl() {
        return typeUrl;
    }

    public ByteString getValue() {
        return value;
    }

    public OutputPrefixType getOutputPrefixType() {
        return outputPrefixType;
    }

    public Integer getIdRequirement() {
        return idRequirement;
    }
}
