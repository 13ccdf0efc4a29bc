package javaenhance;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

/**
 * A value parameter's type, once enhanced from its Java annotations, and whether it has a
 * default value.
 */
public final class ValueParameterData {

    public final KotlinType type;

    public final boolean hasDefaultValue;

    public ValueParameterData(KotlinType type, boolean hasDefaultValue) {
        this.type = type;
        this.hasDefaultValue = hasDefaultValue;
    }

    public KotlinType getType() {
        return type;
    }

    public boolean getHasDefaultValue() {
        return hasDefaultValue;
    }
}
