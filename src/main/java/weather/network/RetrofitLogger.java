/*
 * Sends each OkHttp logging line to Android's info log under the RetrofitLog tag, prefixed with
 * retrofitBack.
 */
package weather.network;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

public final class RetrofitLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public final void log(String message) {
        Log.i("RetrofitLog", "retrofitBack = " + message);
    }
}
