package androidx.fragment.app;

import app.weather2.WeatherCacheUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared small helpers: a file path in a city's cache folder of a data provider, and the
 * non-null check of a parameter.
 */
public final class l_2 {
    private l_2() {
    }

    /**
     * The cache folder of the city and provider followed by fileName, built in builder.
     */
    public static String b(String cityKey, String providerName, StringBuilder builder, String fileName) {
        builder.append(WeatherCacheUtils.buildCachePath(cityKey, providerName));
        builder.append(fileName);
        return builder.toString();
    }

    public static void d(Object value, String parameterName) {
        Intrinsics.checkNotNullParameter(value, parameterName);
    }
}
