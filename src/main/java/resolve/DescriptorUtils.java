package resolve;

import descriptors.ClassDescriptor;
import descriptors.DeclarationDescriptor;

/**
 * Questions about declarations.
 */
public final class DescriptorUtils {
    private DescriptorUtils() {
    }

    public static boolean isCompanionObject(DeclarationDescriptor descriptor) {
        return descriptor instanceof ClassDescriptor && ((ClassDescriptor) descriptor).isCompanionObject();
    }
}
