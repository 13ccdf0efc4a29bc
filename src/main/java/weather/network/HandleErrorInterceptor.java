/*
 * Inspects each response on its way back without changing it: it proceeds with the request,
 * buffers the whole body, inflates a copy when the body is gzip-encoded, decodes it in the
 * declared charset or UTF-8 and logs the text. It then parses the text as a JSON object and checks
 * its status and aqi fields. The caller always receives the response that chain.proceed returned,
 * with its body still fully readable.
 */
package weather.network;

import android.util.Log;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class HandleErrorInterceptor implements Interceptor {
    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        request.url().toString();
        Response response = chain.proceed(request);

        ResponseBody body = response.body();
        if (body != null) {
            long contentLength = body.contentLength();
            BufferedSource source = body.source();
            // Pulls the entire body into the source's buffer without consuming it, so later
            // readers still see every byte.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();

            String encoding = response.headers().get("Content-Encoding");
            if ("gzip".equals(encoding)) {
                // Runs on a clone because a network interceptor sees the body as encoded on the
                // wire; the original buffer stays intact for the caller.
                GzipSource m = new GzipSource(buffer.clone());
                buffer = new Buffer();
                buffer.writeAll(m);
            }

            MediaType contentType = body.contentType();
            Charset charset;
            // charset(UTF_8) returns the declared charset or falls back to UTF-8, so charset is
            // set in both branches.
            if (contentType != null && contentType.charset(StandardCharsets.UTF_8) != null) {
                charset = contentType.charset(StandardCharsets.UTF_8);
            } else {
                charset = StandardCharsets.UTF_8;
            }

            // A zero Content-Length skips parsing; an unknown length of -1, as with chunked
            // bodies, still goes ahead.
            if (charset != null && contentLength != 0) {
                // Reads from a clone so the gzip-inflated or original buffer is not drained.
                String jsonString = buffer.clone().readString(charset);
                Log.w("HandleErrorInterceptor", "拦截器拦到的返回数据：" + jsonString);
                JSONObject jsonObject = null;
                try {
                    // A body that is not a JSON object, such as an array or HTML, throws; the
                    // error is printed and jsonObject stays null.
                    jsonObject = new JSONObject(jsonString);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (jsonObject != null) {
                    // optString gives an empty string for a missing key, so this holds whenever
                    // status exists and is anything other than error.
                    if (jsonObject.has("status") && !"error".equals(jsonObject.optString("status"))) {
                        if (jsonObject.has("aqi")) {
                            String aqi = jsonObject.optString("aqi");
                            if ("-".equals(aqi)) {
                            }
                        }
                    }
                }
            }
        }
        return response;
    }
}
