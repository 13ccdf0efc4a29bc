/*
 * Unchecked exception for storage setup failures. The cause constructor supplies a fixed message,
 * and the other constructor takes one from the caller.
 */
package playcore.asset;

public final class FileStorageInitException extends RuntimeException {
    public FileStorageInitException(String detailMessage) {
        super(detailMessage);
    }

    public FileStorageInitException(Throwable cause) {
        super("Failed to initialize FileStorage", cause);
    }
}
