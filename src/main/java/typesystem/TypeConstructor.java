package typesystem;

import descriptors.ClassifierDescriptor;

/**
 * The head of a type, without its arguments.
 */
public interface TypeConstructor {

    /**
     * The class or type parameter the type names; null for types that no declaration names.
     */
    ClassifierDescriptor getClassifier();

    /**
     * The declaration the type names: its classifier.
     */
    default ClassifierDescriptor getDeclarationDescriptor() {
        return getClassifier();
    }
}
