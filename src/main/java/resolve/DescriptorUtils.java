package resolve;

import descriptors.ClassDescriptor;
import descriptors.DeclarationDescriptor;

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;

/**
 * Questions about declarations.
 */
public final class DescriptorUtils {

    /**
     * The names of the built-in classes (Any, Nothing, the primitives, ...), by which a type is
     * told to be built in.
     */
    public static final StandardNames.FqNames FLAGS = StandardNames.FqNames.INSTANCE;

    private DescriptorUtils() {
    }

    /**
     * The module a declaration of the Kotlin reflection library belongs to, with its built-ins.
     */
    public static ModuleDescriptor getModule(kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor descriptor) {
        return kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils.getContainingModule(descriptor);
    }

    public static boolean isCompanionObject(DeclarationDescriptor descriptor) {
        return descriptor instanceof ClassDescriptor && ((ClassDescriptor) descriptor).isCompanionObject();
    }
}
