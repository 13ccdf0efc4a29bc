/*
 * Reports a total byte size and feeds a byte range into several message digests at once.
 */
package playcore.asset;

import java.io.IOException;
import java.security.MessageDigest;

public interface FileDigester {
    long getTotalSize();

    void updateDigests(MessageDigest[] digests, long offset, int length) throws IOException;
}
