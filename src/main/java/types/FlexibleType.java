/*
 * Holds a type known only between a lower and an upper bound. Constructor, arguments, annotations
 * and nullability all come from the lower bound; the upper bound is only kept for getUpperBound
 * and printing.
 */
package types;

import java.util.List;

import annotations.Annotations;
import typesystem.KotlinType;
import typesystem.SimpleType;
import typesystem.TypeConstructor;

/**
 * A type known only between a lower and an upper bound (a platform type); it reads as its lower
 * bound.
 */
public class FlexibleType implements KotlinType {
    private final SimpleType lowerBound;
    private final SimpleType upperBound;

    public FlexibleType(SimpleType lowerBound, SimpleType upperBound) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    public SimpleType getLowerBound() {
        return lowerBound;
    }

    public SimpleType getUpperBound() {
        return upperBound;
    }

    @Override
    public TypeConstructor getConstructor() {
        return lowerBound.getConstructor();
    }

    @Override
    public List<TypeProjection> getArguments() {
        return lowerBound.getArguments();
    }

    @Override
    public Annotations getAnnotations() {
        return lowerBound.getAnnotations();
    }

    @Override
    public boolean isMarkedNullable() {
        return lowerBound.isMarkedNullable();
    }

    @Override
    public KotlinType unwrap() {
        // Returns itself, because a flexible type already counts as unwrapped.
        return this;
    }

    @Override
    public String toString() {
        // Prints both bounds as (A..B), where A and B are the text of the lower and upper bound.
        return "(" + lowerBound + ".." + upperBound + ")";
    }
}
