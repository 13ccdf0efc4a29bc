package annotations;

/**
 * The annotations on a declaration or a type.
 */
public interface Annotations {

    Annotations EMPTY = new Annotations() {
        @Override
        public boolean isEmpty() {
            return true;
        }
    };

    boolean isEmpty();
}
