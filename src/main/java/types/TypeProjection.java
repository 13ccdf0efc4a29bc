package types;

import typesystem.KotlinType;

/**
 * A type argument: its type (and, in the full model, its variance).
 */
public interface TypeProjection {

    KotlinType getType();
}
