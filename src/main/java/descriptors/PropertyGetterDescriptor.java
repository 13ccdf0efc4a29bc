package descriptors;

/**
 * The getter of a property.
 */
public interface PropertyGetterDescriptor extends CallableDescriptor {

    PropertyDescriptor getCorrespondingProperty();
}
