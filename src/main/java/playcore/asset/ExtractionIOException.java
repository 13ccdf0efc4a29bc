/*
 * IOException subtype that carries only a detail message, with no cause.
 */
package playcore.asset;

import java.io.IOException;

public final class ExtractionIOException extends IOException {
    public ExtractionIOException(String detailMessage) {
        super(detailMessage);
    }
}
