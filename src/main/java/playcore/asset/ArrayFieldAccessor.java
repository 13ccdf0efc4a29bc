/*
 * Grows an array held in a reflected field by building a larger array and storing it back, with
 * the new items placed either after or before the existing ones. The array class given to
 * FieldAccessor is derived from the element class by creating an empty array of it.
 */
package playcore.asset;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.Collection;

import reflection.FieldAccessor;

public final class ArrayFieldAccessor<T> extends FieldAccessor {
    public ArrayFieldAccessor(Object target, Field field, Class<T> cls) {
        super(target, field, Array.newInstance(cls, 0).getClass());
    }

    public final void append(Collection<T> items) {
        Object fieldRef = field;
        Object[] current = (Object[]) get();
        int i = 0;
        // A null field value counts as empty, so the new array holds only the items and i stays 0.
        if (current != null) {
            i = current.length;
        }
        // The new array uses the field's declared component type, so it can be stored back into
        // the field. For example, 3 existing elements plus 2 items gives length 5, and the items
        // go into slots 3 and 4.
        Object[] expanded = (Object[]) Array.newInstance(((Field) fieldRef).getType().getComponentType(), items.size() + i);
        if (current != null) {
            System.arraycopy(current, 0, expanded, 0, current.length);
        }
        for (Object item : items) {
            expanded[i] = item;
            i++;
        }
        set(expanded);
    }

    public final void prepend(Collection<T> items) {
        Object fieldRef = field;
        Object[] current = (Object[]) get();
        int i = 0;
        int length = current == null ? 0 : current.length;
        Object[] expanded = (Object[]) Array.newInstance(((Field) fieldRef).getType().getComponentType(), items.size() + length);
        if (current != null) {
            // Existing elements shift right by items.size(). With 3 existing and 2 new, the old
            // ones land in slots 2 to 4, leaving slots 0 and 1 for the items, which are filled in
            // iteration order.
            System.arraycopy(current, 0, expanded, items.size(), current.length);
        }
        for (Object item : items) {
            expanded[i] = item;
            i++;
        }
        set(expanded);
    }
}
