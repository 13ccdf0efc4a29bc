package descriptors;

import typesystem.SimpleType;

/**
 * A declaration that names a type: a class or a type parameter.
 */
public interface ClassifierDescriptor extends DeclarationDescriptor {

    /**
     * The type this classifier names, with its own type parameters as arguments.
     */
    SimpleType getDefaultType();
}
