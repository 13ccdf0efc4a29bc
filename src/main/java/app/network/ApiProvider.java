/*
 * Builds one ApiService lazily for the whole process. The static block prepares a Retrofit builder
 * with an OkHttp client and a Moshi converter. getApiService adds the base URL on first use and
 * caches the result in a volatile field using double-checked locking.
 */
package app.network;

import android.content.Context;

import app.checks.Checks;

import com.bumptech.glide.manager.g_2;
import com.fenvaro.promotion.statistics.api.ApiService;
import com.tencent.shadow.core.runtime.ShadowApplication;

import config.AppConfig;

import retrofit2.converter.moshi.MoshiConverterFactory;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import com.squareup.moshi.Moshi;

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiProvider {
    public static final ApiProvider INSTANCE = new ApiProvider();
    public static final Retrofit.Builder retrofitBuilder;
    public static volatile ApiService apiService;

    static {
        // Call, read and connect timeouts are each 5 seconds.
        OkHttpClient build = new OkHttpClient.Builder().callTimeout(5L, TimeUnit.SECONDS).readTimeout(5L, TimeUnit.SECONDS).connectTimeout(5L, TimeUnit.SECONDS).build();
        Moshi.Builder jsonBuilder = new Moshi.Builder();
        KotlinJsonAdapterFactory adapterFactory = new KotlinJsonAdapterFactory();
        // The Kotlin reflection adapter lets Moshi map Kotlin classes.
        jsonBuilder.add(adapterFactory);
        Moshi jsonMapper = jsonBuilder.build();
        Retrofit.Builder clientBuilder = new Retrofit.Builder();
        Objects.requireNonNull(build, "client == null");
        clientBuilder.client(build);
        clientBuilder.addConverterFactory(MoshiConverterFactory.create(jsonMapper));
        // No base URL is set yet, and Retrofit's build() needs one, so this builder is only built
        // inside getApiService.
        retrofitBuilder = clientBuilder;
    }

    public final ApiService getApiService(Context context) {
        Checks.checkParameterNotNull(context, "context");
        ApiService apIService = apiService;
        if (apIService != null) {
            return apIService;
        }
        // The second read inside the lock stops two threads that both saw null from each building
        // a service.
        synchronized (this) {
            apIService = apiService;
            if (apIService == null) {
                Retrofit.Builder builder = retrofitBuilder;
                ShadowApplication shadowApplication = g_2.getShadowApplication(context);
                // Only the first caller's context decides the URL. It is the debug one when that
                // context's shadow application is an AppConfig reporting debug, and the production
                // one otherwise; later contexts are ignored.
                builder.baseUrl(shadowApplication != null && (shadowApplication instanceof AppConfig) && ((AppConfig) shadowApplication).isDebug() ? "https://files.service.example/" : "https://pro.service.example/");
                apIService = builder.build().create(ApiService.class);
                apiService = apIService;
            }
        }
        Checks.checkExpressionNotNull(apIService, "synchronized(this) {\n   \u2026d\n            }\n        }");
        return apIService;
    }
}
