/*
 * Moves extra native library directories to the front of a class loader's search by editing its
 * pathList object through reflection. New directories go to the start of nativeLibraryDirectories,
 * and elements built for them by the factory go ahead of the existing nativeLibraryPathElements
 * array. Only directories not already listed are added, and when none are new the elements array
 * is left as it is. Reflection failures are rethrown as an IllegalStateException.
 */
package nativelibs;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import shared.NativeLibraryElementFactory;

/**
 * Adds native library directories to a class loader: to its path list's nativeLibraryDirectories
 * and nativeLibraryPathElements, skipping directories it already has.
 */
public final class NativeLibraryInstaller {
    private NativeLibraryInstaller() {
    }

    public static void install(ClassLoader loader, Set<?> files, NativeLibraryElementFactory factory) {
        // A null or empty set returns at once, and the loader is not touched.
        if (files == null || files.isEmpty()) {
            return;
        }
        try {
            Object pathList = field(loader, "pathList").get(loader);
            Field dirsField = field(pathList, "nativeLibraryDirectories");
            @SuppressWarnings("unchecked")
            List<File> directories = (List<File>) dirsField.get(pathList);
            List<File> added = new ArrayList<>();
            for (Object file : files) {
                // Entries that are not File objects are turned into a File of their String.valueOf
                // text.
                File directory = file instanceof File ? (File) file : new File(String.valueOf(file));
                if (!directories.contains(directory)) {
                    // Each new directory is inserted at index 0, so a later entry of the set ends
                    // up ahead of earlier ones.
                    directories.add(0, directory);
                    added.add(directory);
                }
            }
            if (added.isEmpty()) {
                return;
            }
            Field elementsField = field(pathList, "nativeLibraryPathElements");
            Object[] current = (Object[]) elementsField.get(pathList);
            Object[] extra = factory.makeElements(pathList, added);
            // The joined array keeps the old array's component type so that the reflective set
            // accepts it, with the factory's elements placed first.
            Object[] joined = (Object[]) Array.newInstance(current.getClass().getComponentType(), extra.length + current.length);
            System.arraycopy(extra, 0, joined, 0, extra.length);
            System.arraycopy(current, 0, joined, extra.length, current.length);
            elementsField.set(pathList, joined);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to install native libraries", e);
        }
    }

    private static Field field(Object owner, String name) throws NoSuchFieldException {
        // Walks up from the owner's runtime class so that fields declared in a superclass are
        // found too.
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name + " in " + owner.getClass());
    }
}
