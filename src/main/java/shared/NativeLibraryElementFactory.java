package shared;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Makes the native library elements of a class loader's path list for some directories, through
 * the path list's makePathElements(List).
 */
public final class NativeLibraryElementFactory {

    public Object[] makeElements(Object pathList, List<File> directories) throws ReflectiveOperationException {
        for (Class<?> c = pathList.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod("makePathElements", List.class);
                method.setAccessible(true);
                return (Object[]) method.invoke(null, directories);
            } catch (NoSuchMethodException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchMethodException("makePathElements in " + pathList.getClass());
    }
}
