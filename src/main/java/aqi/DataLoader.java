package aqi;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches a URL off the main thread and hands the parsed result to a callback on the main thread.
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
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
                    }
                    final T data;
                    try (InputStream in = connection.getInputStream()) {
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
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }
}
