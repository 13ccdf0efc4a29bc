package descriptors;

import java.util.List;

import typesystem.KotlinType;

/**
 * A declared type parameter.
 */
public interface TypeParameterDescriptor extends ClassifierDescriptor {

    /**
     * The declared upper bounds, in declaration order; never empty (Any? when none is written).
     */
    List<KotlinType> getUpperBounds();
}
