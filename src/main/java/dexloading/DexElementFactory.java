package dexloading;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Makes the dex elements of a class loader's path list for some dex files, through the path
 * list's own makePathElements (falling back to makeDexElements).
 */
public final class DexElementFactory {

    public Object[] makeElements(Object pathList, List<File> files, File optimizedDirectory,
                                 List<IOException> suppressedExceptions) throws ReflectiveOperationException {
        Class<?> type = pathList.getClass();
        Method method;
        try {
            method = find(type, "makePathElements", List.class, File.class, List.class);
        } catch (NoSuchMethodException e) {
            method = find(type, "makeDexElements", List.class, File.class, List.class);
        }
        return (Object[]) method.invoke(null, files, optimizedDirectory, suppressedExceptions);
    }

    private static Method find(Class<?> type, String name, Class<?>... parameterTypes) throws NoSuchMethodException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name, parameterTypes);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchMethodException(name + " in " + type);
    }
}
