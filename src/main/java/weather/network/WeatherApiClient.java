package weather.network;

import com.google.gson.Gson;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import jj.b0;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds the shared HTTP client. Each construction overwrites the static retrofit field.
 */
public final class WeatherApiClient {
    public static final Object lock = new Object();
    public static b0 retrofit = null;

    public OkHttpClient client = null;

    public WeatherApiClient() {
        try {
            b0.b_2 builder = new b0.b_2();
            builder.a("https://api.waqi.info/");
            OkHttpClient client = getClient();
            Objects.requireNonNull(client, "client == null");
            builder.b = client;
            Gson gson = new Gson();
            GsonConverterFactory converterFactory = new GsonConverterFactory(gson);
            jj.f_2.a_2 factory = converterFactory;
            builder.d.add(factory);
            kj.f_2 adapterFactory = new kj.f_2();
            builder.e.add(adapterFactory);

            retrofit = builder.b();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final OkHttpClient getClient() {
        // Built once per instance and reused on later calls.
        if (client == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new RetrofitLogger());
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);

            // Application interceptors run in the order added. Logging sits outside the retry
            // loop, so it records only the original request and the final response.
            OkHttpClient.Builder builder = new OkHttpClient
                    .Builder()
                    .addInterceptor(logging)
                    .addInterceptor(new RetryInterceptor())
                    .addNetworkInterceptor(new HandleErrorNetworkInterceptor());

            // These limits apply to each attempt, and RetryInterceptor can make up to four
            // attempts.
            client = builder
                    .connectTimeout(6, TimeUnit.SECONDS)
                    .readTimeout(6, TimeUnit.SECONDS)
                    .writeTimeout(6, TimeUnit.SECONDS)
                    .build();
        }

        return client;
    }
}
