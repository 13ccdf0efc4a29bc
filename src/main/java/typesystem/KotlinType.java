package typesystem;

/**
 * A type as the type checker sees it.
 */
public interface KotlinType {

    TypeConstructor getConstructor();
}
