/*
 * Answers inline-class questions through ClassDescriptor.isInline(). The type check and the getter
 * check both reduce to that class check: one through the type constructor's declaration
 * descriptor, the other through the getter's property.
 */
package resolve;

import descriptors.CallableDescriptor;
import descriptors.ClassDescriptor;
import descriptors.DeclarationDescriptor;
import descriptors.PropertyDescriptor;
import descriptors.PropertyGetterDescriptor;
import typesystem.KotlinType;

/**
 * Questions about inline (value) classes.
 */
public final class InlineClassesUtils {
    private InlineClassesUtils() {
    }

    public static boolean isInlineClass(DeclarationDescriptor descriptor) {
        return descriptor instanceof ClassDescriptor && ((ClassDescriptor) descriptor).isInline();
    }

    public static boolean isInlineClassType(KotlinType type) {
        // A type whose constructor has no declaration descriptor gives false without reaching
        // isInlineClass.
        DeclarationDescriptor descriptor = type.getConstructor().getDeclarationDescriptor();
        return descriptor != null && isInlineClass(descriptor);
    }

    /** True for the one property that holds an inline class's value. */
    public static boolean isUnderlyingPropertyOfInlineClass(PropertyDescriptor property) {
        // An extension property is never the underlying one, even when it is declared inside the
        // inline class with the same name.
        if (property.getExtensionReceiverParameter() != null) {
            return false;
        }
        DeclarationDescriptor container = property.getContainingDeclaration();
        if (!isInlineClass(container)) {
            return false;
        }
        // The cast holds because isInlineClass is only true for a ClassDescriptor; a class with no
        // underlying property name gives false.
        Object underlying = ((ClassDescriptor) container).getUnderlyingPropertyName();
        return underlying != null && underlying.equals(property.getName());
    }

    public static boolean isGetterOfUnderlyingProperty(CallableDescriptor descriptor) {
        return descriptor instanceof PropertyGetterDescriptor
                && isUnderlyingPropertyOfInlineClass(((PropertyGetterDescriptor) descriptor).getCorrespondingProperty());
    }
}
