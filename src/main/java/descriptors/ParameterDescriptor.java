package descriptors;

import typesystem.KotlinType;

/**
 * A value parameter or a receiver of a callable, with its type.
 */
public interface ParameterDescriptor {

    KotlinType getType();
}
