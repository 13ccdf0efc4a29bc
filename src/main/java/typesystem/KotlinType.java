package typesystem;

import java.util.List;

import annotations.Annotations;
import types.TypeProjection;

/**
 * A type as the type checker sees it.
 */
public interface KotlinType {

    TypeConstructor getConstructor();

    List<TypeProjection> getArguments();

    Annotations getAnnotations();

    boolean isMarkedNullable();

    /** This type with no wrapper around it: a simple or a flexible type. */
    KotlinType unwrap();
}
