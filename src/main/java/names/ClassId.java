package names;

/**
 * A class named by its package ("kotlin.collections", "" for the root) and its dotted name inside
 * the package ("Map.Entry").
 */
public final class ClassId {
    private final String packageFqName;
    private final String relativeClassName;

    public ClassId(String packageFqName, String relativeClassName) {
        this.packageFqName = packageFqName;
        this.relativeClassName = relativeClassName;
    }

    public static ClassId topLevel(String packageFqName, String name) {
        return new ClassId(packageFqName, name);
    }

    public String getPackageFqName() {
        return packageFqName;
    }

    public String getRelativeClassName() {
        return relativeClassName;
    }

    public boolean isNestedClass() {
        return relativeClassName.indexOf('.') >= 0;
    }

    /** The class this one is nested in, null for a top-level class. */
    public ClassId getOuterClassId() {
        int dot = relativeClassName.lastIndexOf('.');
        return dot < 0 ? null : new ClassId(packageFqName, relativeClassName.substring(0, dot));
    }

    public ClassId createNestedClassId(Name name) {
        return new ClassId(packageFqName, relativeClassName + '.' + name.getIdentifier());
    }

    /** The JVM binary name: nested classes joined with '$'. */
    public String asJvmName() {
        String relative = relativeClassName.replace('.', '$');
        return packageFqName.isEmpty() ? relative : packageFqName + '.' + relative;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ClassId)) {
            return false;
        }
        ClassId other = (ClassId) o;
        return packageFqName.equals(other.packageFqName) && relativeClassName.equals(other.relativeClassName);
    }

    @Override
    public int hashCode() {
        return 31 * packageFqName.hashCode() + relativeClassName.hashCode();
    }

    @Override
    public String toString() {
        return packageFqName.replace('.', '/') + '/' + relativeClassName;
    }
}
