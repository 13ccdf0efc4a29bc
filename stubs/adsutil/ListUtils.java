// Stand-in for the ad network SDK's list helper (the SDK is not served): an unmodifiable list of
// the given items.
package adsutil;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    @SafeVarargs
    public static <T> List<T> asList(T... items) {
        return Collections.unmodifiableList(Arrays.asList(items));
    }
}
