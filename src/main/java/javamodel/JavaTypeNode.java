package javamodel;

/**
 * A type written in Java source that names a class.
 */
public interface JavaTypeNode {

    /**
     * True when a generic class is used without type arguments.
     */
    boolean isRaw();
}
