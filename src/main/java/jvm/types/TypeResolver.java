package jvm.types;

/**
 * Resolves the types written in Java declarations; a raw type's arguments are the erased upper
 * bounds of its class's type parameters, computed by upperBoundEraser.
 */
public final class TypeResolver {

    public final UpperBoundEraser upperBoundEraser;

    public TypeResolver(UpperBoundEraser upperBoundEraser) {
        this.upperBoundEraser = upperBoundEraser;
    }
}
