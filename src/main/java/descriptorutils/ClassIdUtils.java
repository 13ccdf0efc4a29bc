package descriptorutils;

import descriptors.ClassDescriptor;
import descriptors.DeclarationDescriptor;
import descriptors.PackageFragmentDescriptor;
import names.ClassId;

/**
 * The class id of a class declaration.
 */
public final class ClassIdUtils {
    private ClassIdUtils() {
    }

    /** Null for a local class, which no class id names. */
    public static ClassId getClassId(DeclarationDescriptor descriptor) {
        DeclarationDescriptor owner = descriptor.getContainingDeclaration();
        if (owner instanceof PackageFragmentDescriptor) {
            return ClassId.topLevel(((PackageFragmentDescriptor) owner).getFqName(), descriptor.getName().getIdentifier());
        }
        if (owner instanceof ClassDescriptor) {
            ClassId outer = getClassId(owner);
            return outer == null ? null : outer.createNestedClassId(descriptor.getName());
        }
        return null;
    }
}
