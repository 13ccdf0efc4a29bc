package jvm.types;

import java.util.Collections;
import java.util.Set;

import descriptors.ClassifierDescriptor;
import descriptors.TypeParameterDescriptor;

import typesystem.KotlinType;

/**
 * Computes the type that stands for a type parameter once generics are erased: its first upper
 * bound, followed through other type parameters until a bound names a class.
 */
public final class UpperBoundEraser {

    public final KotlinType getErasedUpperBound(TypeParameterDescriptor typeParameter, boolean isRaw, JavaTypeAttributes attributes) {
        Set<TypeParameterDescriptor> visited = attributes.visitedTypeParameters;
        if (visited != null && visited.contains(typeParameter)) {
            return erroneousErasedBound(typeParameter, attributes);
        }
        KotlinType firstUpperBound = typeParameter.getUpperBounds().get(0);
        ClassifierDescriptor classifier = firstUpperBound.getConstructor().getClassifier();
        if (!(classifier instanceof TypeParameterDescriptor)) {
            return firstUpperBound;
        }
        // The bound is another type parameter: follow the chain of first bounds, stopping at a
        // parameter already being erased, so a cycle ends instead of looping.
        Set<TypeParameterDescriptor> stopAt = visited != null ? visited : Collections.singleton(typeParameter);
        TypeParameterDescriptor current = (TypeParameterDescriptor) classifier;
        while (!stopAt.contains(current)) {
            KotlinType nextUpperBound = current.getUpperBounds().get(0);
            ClassifierDescriptor nextClassifier = nextUpperBound.getConstructor().getClassifier();
            if (!(nextClassifier instanceof TypeParameterDescriptor)) {
                return nextUpperBound;
            }
            current = (TypeParameterDescriptor) nextClassifier;
        }
        return erroneousErasedBound(typeParameter, attributes);
    }

    /**
     * A bound that cannot be computed falls back to the attributes' default type; without one there
     * is no type to give.
     */
    private static KotlinType erroneousErasedBound(TypeParameterDescriptor typeParameter, JavaTypeAttributes attributes) {
        if (attributes.defaultType != null) {
            return attributes.defaultType;
        }
        throw new IllegalStateException("Can't compute erased upper bound of type parameter `" + typeParameter + "`");
    }
}
