/*
 * Wraps a declaration's identifier string, made only through identifier(); two Names are equal and
 * hash alike exactly when their strings are equal, so they work as map keys.
 */
package names;

/**
 * A simple name of a declaration.
 */
public final class Name {
    private final String identifier;

    private Name(String identifier) {
        this.identifier = identifier;
    }

    public static Name identifier(String identifier) {
        return new Name(identifier);
    }

    public String getIdentifier() {
        return identifier;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Name && identifier.equals(((Name) o).identifier);
    }

    @Override
    public int hashCode() {
        return identifier.hashCode();
    }

    @Override
    public String toString() {
        return identifier;
    }
}
