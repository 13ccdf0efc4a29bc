package reflection;

import descriptorutils.ClassIdUtils;
import descriptors.ClassDescriptor;
import names.ClassId;

/**
 * Finds the Java class of a class declaration.
 */
public final class ReflectionUtils {
    private ReflectionUtils() {
    }

    /** Null when the class has no class id or cannot be loaded. */
    public static Class<?> toJavaClass(ClassDescriptor descriptor) {
        ClassId classId = ClassIdUtils.getClassId(descriptor);
        if (classId == null) {
            return null;
        }
        try {
            return Class.forName(classId.asJvmName(), false, ReflectionUtils.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
