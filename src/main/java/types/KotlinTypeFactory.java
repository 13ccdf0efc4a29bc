/*
 * Builds types. simpleType wraps its inputs in a private SimpleType with final fields, keeping the
 * argument list by reference. flexibleType pairs two simple types into a FlexibleType unless they
 * are equal, in which case it returns the lower bound itself. That collapse depends on
 * SimpleTypeImpl's equality, which uses only constructor, arguments and nullability.
 */
package types;

import java.util.List;

import annotations.Annotations;
import scopes.MemberScope;
import typesystem.KotlinType;
import typesystem.SimpleType;
import typesystem.TypeConstructor;

/**
 * Makes simple and flexible types.
 */
public final class KotlinTypeFactory {
    private KotlinTypeFactory() {
    }

    /** A simple type; memberScope may be null when the caller has none to give. */
    public static SimpleType simpleType(Annotations annotations, TypeConstructor constructor,
                                        List<TypeProjection> arguments, boolean nullable, MemberScope memberScope) {
        return new SimpleTypeImpl(annotations, constructor, arguments, nullable, memberScope);
    }

    /** The flexible type between two bounds; equal bounds give the bound itself. */
    public static KotlinType flexibleType(SimpleType lowerBound, SimpleType upperBound) {
        // Bounds that differ only in annotations or member scope still count as equal here and
        // collapse to the lower bound.
        if (lowerBound.equals(upperBound)) {
            return lowerBound;
        }
        return new FlexibleType(lowerBound, upperBound);
    }

    private static final class SimpleTypeImpl implements SimpleType {
        private final Annotations annotations;
        private final TypeConstructor constructor;
        private final List<TypeProjection> arguments;
        private final boolean nullable;
        private final MemberScope memberScope;

        SimpleTypeImpl(Annotations annotations, TypeConstructor constructor, List<TypeProjection> arguments,
                       boolean nullable, MemberScope memberScope) {
            this.annotations = annotations;
            this.constructor = constructor;
            this.arguments = arguments;
            this.nullable = nullable;
            this.memberScope = memberScope;
        }

        @Override
        public TypeConstructor getConstructor() {
            return constructor;
        }

        @Override
        public List<TypeProjection> getArguments() {
            return arguments;
        }

        @Override
        public Annotations getAnnotations() {
            return annotations;
        }

        @Override
        public boolean isMarkedNullable() {
            return nullable;
        }

        @Override
        public KotlinType unwrap() {
            return this;
        }

        @Override
        public SimpleType replaceAnnotations(Annotations newAnnotations) {
            // This is a reference comparison: the very same annotations object returns this
            // without allocating, while an equal but distinct object still makes a new instance.
            if (newAnnotations == annotations) {
                return this;
            }
            return new SimpleTypeImpl(newAnnotations, constructor, arguments, nullable, memberScope);
        }

        @Override
        public boolean equals(Object o) {
            // Only another SimpleTypeImpl can be equal, and annotations and member scope are
            // ignored.
            if (!(o instanceof SimpleTypeImpl)) {
                return false;
            }
            SimpleTypeImpl other = (SimpleTypeImpl) o;
            return nullable == other.nullable && constructor.equals(other.constructor)
                    && arguments.equals(other.arguments);
        }

        @Override
        public int hashCode() {
            // Uses the same three fields as equals. For example, a constructor hash of 1, empty
            // arguments (list hash 1) and nullable give (31*1+1)*2+1 = 65.
            return (31 * constructor.hashCode() + arguments.hashCode()) * 2 + (nullable ? 1 : 0);
        }

        @Override
        public String toString() {
            // For example, a constructor printing as Int, with no arguments and nullable, gives
            // Int?; any arguments print as the list's text, such as [A].
            return constructor + (arguments.isEmpty() ? "" : arguments.toString()) + (nullable ? "?" : "");
        }
    }
}
