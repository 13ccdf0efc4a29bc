package ads;

import java.security.GeneralSecurityException;

/**
 * Turns a serialized key into a key.
 */
public interface KeyParser {

    Key parseKey(KeySerialization serialization) throws GeneralSecurityException;
}
