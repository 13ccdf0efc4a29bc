package aqi;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches a URL with OkHttp, the app's HTTP client, off the main thread and hands the parsed
 * result to a callback on the main thread.
 * A newer load supersedes an older one still running: only the latest delivers its result. A
 * failed load is logged and delivers nothing.
 */
public class DataLoader<T> {
    public interface Callback<T> {
        void onStart();

        void onLoaded(T data);

        /** Runs on the loading thread with the response body. */
        T parse(InputStream content) throws IOException;
    }

    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int generation;

    public void load(final String url, final Callback<T> callback) {
        final int current = ++generation;
        callback.onStart();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Request request = new Request.Builder().url(url).build();
                try (Response response = new OkHttpClient.Builder()
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(10, TimeUnit.SECONDS)
                        .build().newCall(request).execute()) {
                    if (response.code() != 200) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    final T data;
                    try (InputStream in = response.body().byteStream()) {
                        data = callback.parse(in);
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (current == generation) {
                                callback.onLoaded(data);
                            }
                        }
                    });
                } catch (IOException e) {
                    Log.w("DataLoader", "load failed: " + url, e);
                }
            }
        });
    }
}
