/*
 * Builds the Retrofit instance for the api.waqi.info base URL, wiring in the OkHttp client from
 * getClient and the Gson-based converter factory. The instance is kept in a static field, so each
 * construction replaces the one every caller shares. Any exception during setup is printed and
 * leaves that static field as it was.
 */
package weather.network;

import com.google.gson.Gson;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import retrofit2.Converter;
import retrofit2.Retrofit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class WeatherApiClient {
    public static final Object lock = new Object();
    /**
     * Shared across all instances and overwritten by every constructor call.
     */
    public static Retrofit retrofit = null;

    /**
     * Per-instance client, created on the first getClient call and reused afterwards.
     */
    public OkHttpClient client = null;

    public WeatherApiClient() {
        try {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl("https://api.waqi.info/");
            OkHttpClient client = getClient();
            Objects.requireNonNull(client, "client == null");
            builder.client(client);
            Gson gson = new Gson();
            GsonConverterFactory converterFactory = new GsonConverterFactory(gson);
            Converter.Factory factory = converterFactory;
            builder.addConverterFactory(factory);

            retrofit = builder.build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the client only when the field is null. The logging interceptor comes before the
     * retry interceptor, so it logs one request and the final response after retries. The network
     * interceptor runs on every attempt.
     */
    public final OkHttpClient getClient() {
        if (client == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new RetrofitLogger());
            // BODY level logs request and response lines, headers and full bodies.
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);

            OkHttpClient.Builder builder = new OkHttpClient
                    .Builder()
                    .addInterceptor(logging)
                    .addInterceptor(new RetryInterceptor())
                    .addNetworkInterceptor(new HandleErrorNetworkInterceptor());

            // Six-second limits for connecting, reading and writing each; a timeout surfaces as an
            // IOException, which RetryInterceptor does not retry.
            client = builder
                    .connectTimeout(6, TimeUnit.SECONDS)
                    .readTimeout(6, TimeUnit.SECONDS)
                    .writeTimeout(6, TimeUnit.SECONDS)
                    .build();
        }

        return client;
    }
}
