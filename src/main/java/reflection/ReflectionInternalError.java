package reflection;

/**
 * An inconsistency inside reflection.
 */
public class ReflectionInternalError extends Error {

    public ReflectionInternalError(String message) {
        super(message);
    }
}
