package descriptors;

import names.Name;

/**
 * A class, interface, object or companion object.
 */
public interface ClassDescriptor extends ClassifierDescriptor {

    boolean isInline();

    boolean isCompanionObject();

    /** For an inline class, the name of its one underlying property; null otherwise. */
    Name getUnderlyingPropertyName();
}
