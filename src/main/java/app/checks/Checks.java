/*
 * Stateless static wrappers; several names are aliases of one Intrinsics call, so callers using
 * either spelling fail identically.
 */
package app.checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null and equality checks the code calls in Kotlin's style; each one hands on to kotlin-stdlib's
 * Intrinsics, so the failures read as Kotlin's do.
 */
public final class Checks {

    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * Returns the value it checked, so a call can wrap an expression inline; a null value throws
     * instead.
     */
    public static <T> T checkNotNull(T value) {
        Intrinsics.checkNotNull(value);
        return value;
    }

    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /**
     * Same Intrinsics call as checkNotNullParameter, so both names fail identically.
     */
    public static void checkParameterNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * Alias of checkNotNullExpressionValue with the same Intrinsics call.
     */
    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * Joins prefix and value as Kotlin's string plus does, e.g. "id=" and 5 give "id=5".
     */
    public static String concat(String prefix, Object value) {
        return Intrinsics.stringPlus(prefix, value);
    }
}
