/*
 * f1 reaches the loader's pathList and its dexElements array by reflection. If an element's file
 * field already equals dexPath, it returns true and changes nothing. Otherwise, unless
 * alreadyOptimized is set, it first asks optimizationCheck. It then builds new elements through
 * the factory and stores a larger array with them appended. Any IOExceptions collected while the
 * elements were built are raised afterwards as one exception. The private field helper does every
 * field lookup.
 */
package com.google.android.play.core.appupdate;

import android.util.Log;

import com.bumptech.glide.manager.f_2;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dexloading.DexElementFactory;

/**
 * Adds a dex file to a class loader's dex elements. A file already there (compared through each
 * element's field named by elementFileField) is not added again; unless alreadyOptimized, a file
 * that is not yet optimized is refused.
 */
public final class d_2 {
    private static final String TAG = "DexInstall";

    private d_2() {
    }

    public static boolean f1(ClassLoader loader, File dexPath, File optimizedDirectory, boolean alreadyOptimized,
                             DexElementFactory factory, String elementFileField, f_2 optimizationCheck) {
        // Filled by factory.makeElements; it is checked only after the new array has been stored.
        List<IOException> suppressed = new ArrayList<>();
        try {
            Object pathList = field(loader, "pathList").get(loader);
            Field elementsField = field(pathList, "dexElements");
            Object[] elements = (Object[]) elementsField.get(pathList);
            for (Object element : elements) {
                Object file = field(element, elementFileField).get(element);
                // File.equals compares paths; a value that is not a File never matches. A match
                // returns true, so repeat calls for the same file leave the array alone.
                if (dexPath.equals(file)) {
                    return true;
                }
            }
            // alreadyOptimized skips the optimization check altogether.
            if (!alreadyOptimized && !optimizationCheck.isDexOptimized(pathList, dexPath, optimizedDirectory)) {
                Log.w(TAG, "Should be optimized " + dexPath.getPath());
                return false;
            }
            Object[] extra = factory.makeElements(pathList, new ArrayList<>(Collections.singleton(dexPath)),
                    optimizedDirectory, suppressed);
            // The new array takes the component type of the existing one, because a plain Object[]
            // could not be stored in the field. Example: 2 existing elements and 1 new one give a
            // length of 3, with the new one last.
            Object[] joined = (Object[]) Array.newInstance(elements.getClass().getComponentType(), elements.length + extra.length);
            System.arraycopy(elements, 0, joined, 0, elements.length);
            System.arraycopy(extra, 0, joined, elements.length, extra.length);
            // Appending keeps the existing elements ahead of the new file when classes are looked
            // up.
            elementsField.set(pathList, joined);
        } catch (ReflectiveOperationException e) {
            // Reflection failures are rethrown unchecked, with the path in the message.
            throw new IllegalStateException("Failed to install dex " + dexPath, e);
        }
        // This runs after the array has been replaced, so the appended elements stay in place even
        // when this throws.
        if (!suppressed.isEmpty()) {
            IllegalStateException failure = new IllegalStateException("DexPathList.makeDexElement failed");
            for (IOException e : suppressed) {
                Log.e(TAG, "DexPathList.makeDexElement failed", e);
                failure.addSuppressed(e);
            }
            throw failure;
        }
        return true;
    }

    /**
     * A failed result, as Kotlin keeps it for Continuation.resumeWith (kotlin.Result's failure).
     */
    public static Object D0(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    private static Field field(Object owner, String name) throws NoSuchFieldException {
        // The search walks from the runtime class up through its superclasses; the first declared
        // field with that name wins and is made accessible even when it is private.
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
