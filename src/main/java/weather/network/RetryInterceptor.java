/*
 * Retries a request whose response is not successful up to three more times, so one request makes
 * at most four calls; the last response is returned whatever its status.
 */
package weather.network;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class RetryInterceptor implements Interceptor {
    @Override
    public final Response intercept(Chain chain) throws IOException {
        // 每个请求重新计数
        int retryCount = 0;
        Request request = chain.request();
        Response response = chain.proceed(request);
        Log.i("Retry", "num:" + retryCount);

        // isSuccessful means a status code from 200 to 299; an IOException from proceed escapes
        // the loop without any retry.
        while (!response.isSuccessful() && retryCount < 3) {
            retryCount++;
            Log.i("Retry", "num:" + retryCount);
            // The earlier response is closed before the next attempt so its body and connection
            // are released.
            response.close();
            response = chain.proceed(request);
        }

        return response;
    }
}
