package com.google.android.play.core.assetpacks;

import kotlin.text.CharsKt;

/**
 * Character comparison, as Kotlin's Char.equals(other, ignoreCase).
 */
public final class c2_2 {

    private c2_2() {
    }

    public static boolean f(char first, char second, boolean ignoreCase) {
        return CharsKt.equals(first, second, ignoreCase);
    }
}
