/*
 * Unchecked exception for storage errors, built from a message alone or from a message with its
 * cause.
 */
package playcore.asset;

public final class StorageException extends RuntimeException {
    public StorageException(String detailMessage) {
        super(detailMessage);
    }

    public StorageException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
