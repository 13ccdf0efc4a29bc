/*
 * Wraps one reflective field of a fixed target object: the constructor opens access once, get()
 * reads the value and casts it to the expected type, and set() writes without any type check. Both
 * turn reflective failures into IllegalStateException, naming the field, its declared type and the
 * target's class.
 */
package reflection;

import java.lang.reflect.Field;

/**
 * Reads and writes one field of one object, checking the value against the field's expected type.
 */
public class FieldAccessor {
    public final Object target;
    public final Field field;
    public final Class<?> type;

    public FieldAccessor(Object target, Field field, Class<?> type) {
        this.target = target;
        this.field = field;
        this.type = type;
        // Access is opened here, before any get or set, so private fields can be read and written
        // later.
        field.setAccessible(true);
    }

    public final Object get() {
        try {
            // Class.cast lets null through, so a null field value comes back as null.
            return type.cast(field.get(target));
        } catch (ClassCastException e) {
            throw new IllegalStateException(String.format("Field %s of type %s is not of type %s", field.getName(), field.getType().getName(), type.getName()), e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(String.format("Failed to get value of field %s of type %s on object of type %s", field.getName(),
                    field.getType().getName(), target.getClass().getName()), e);
        }
    }

    public final void set(Object value) {
        try {
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(String.format("Failed to set value of field %s of type %s on object of type %s", field.getName(),
                    field.getType().getName(), target.getClass().getName()), e);
        }
    }
}
