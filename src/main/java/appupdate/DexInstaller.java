package appupdate;

import java.io.File;
import java.util.Set;

/**
 * Adds dex files and native libraries to a class loader.
 */
public interface DexInstaller {

    boolean installDexFiles(ClassLoader loader, File dexPath, File optimizedDirectory, boolean flag);

    void installNativeLibraries(ClassLoader loader, Set<?> files);
}
