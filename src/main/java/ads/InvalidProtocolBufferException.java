package ads;

import java.io.IOException;

/**
 * Thrown when bytes are not a well-formed protocol buffer message.
 */
public class InvalidProtocolBufferException extends IOException {

    public InvalidProtocolBufferException(String message) {
        super(message);
    }
}
