package builtins;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import names.ClassId;

/**
 * Built-in classes whose companion objects are mapped: the number types and Char, String,
 * Boolean and Enum.
 */
public final class CompanionObjectMapping {
    public static final Set<ClassId> classIds;

    static {
        Set<ClassId> ids = new LinkedHashSet<>();
        for (String name : new String[]{"Char", "Byte", "Short", "Int", "Float", "Long", "Double", "String", "Boolean", "Enum"}) {
            ids.add(ClassId.topLevel("kotlin", name));
        }
        classIds = Collections.unmodifiableSet(ids);
    }

    private CompanionObjectMapping() {
    }
}
