package descriptors;

import names.Name;

/**
 * A declaration: a package, class, function, property, parameter, ...
 */
public interface DeclarationDescriptor {

    Name getName();

    /** The declaration this one is declared in; null for a package. */
    DeclarationDescriptor getContainingDeclaration();
}
