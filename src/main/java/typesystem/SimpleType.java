package typesystem;

/**
 * A type that is not flexible: one constructor with its arguments.
 */
public interface SimpleType extends KotlinType {
}
