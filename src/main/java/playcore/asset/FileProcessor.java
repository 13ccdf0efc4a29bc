/*
 * Processes files against a target and an extraction directory, collecting IOExceptions in the
 * given list and returning an object array.
 */
package playcore.asset;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public interface FileProcessor {
    Object[] process(Object target, ArrayList<File> files, File extractDir, ArrayList<IOException> errors);
}
