package descriptors;

/**
 * The part of a package that holds declarations.
 */
public interface PackageFragmentDescriptor extends DeclarationDescriptor {

    /** The dotted package name, "" for the root package. */
    String getFqName();
}
