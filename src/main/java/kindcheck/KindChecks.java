package kindcheck;

import enums.EnumCodes;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;

/**
 * Tells a class declaration's kind. The kind is given as an int code (see EnumCodes): the
 * ordinal of ClassKind plus one, so 1 is a class, 2 an interface, 3 an enum class, ...
 */
public final class KindChecks {

    private KindChecks() {
    }

    public static boolean isOfKind(DeclarationDescriptor descriptor, int kindCode) {
        return descriptor instanceof ClassDescriptor
                && ((ClassDescriptor) descriptor).getKind().ordinal() == EnumCodes.ordinalOf(kindCode);
    }
}
