package typesystem;

import annotations.Annotations;

/**
 * A type that is not flexible: one constructor with its arguments.
 */
public interface SimpleType extends KotlinType {

    SimpleType replaceAnnotations(Annotations newAnnotations);
}
