package descriptors;

/**
 * A property.
 */
public interface PropertyDescriptor extends CallableDescriptor {
}
