/*
 * The host's network routing for OkHttp clients the app makes itself (new OkHttpClient() for the
 * Mars weather feed and the other direct feeds): while the local data server runs, every call to a
 * named host is sent to it, as a hosts file pointing the app's fixed addresses at this machine would. Registered
 * in robolectric.properties (shadows=host.ShadowOkHttpClient, instrumentedPackages=okhttp3.OkHttpClient, the client class alone).
 */
package host;

import static org.robolectric.util.reflector.Reflector.reflector;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@Implements(OkHttpClient.class)
public class ShadowOkHttpClient {
    @RealObject
    private OkHttpClient real;

    @Implementation
    protected Call newCall(Request request) {
        server.Server local = LocalHost.data;
        // Addresses on this machine stay as they are; named hosts go to the local server.
        if (local != null && !request.url().host().equals("127.0.0.1") && !request.url().host().equals("localhost")) {
            request = request.newBuilder()
                    .url(request.url().newBuilder().scheme("http").host("127.0.0.1").port(local.port()).build())
                    .build();
        }
        return reflector(OkHttpClientReflector.class, real).newCall(request);
    }

    @ForType(OkHttpClient.class)
    interface OkHttpClientReflector {
        @Direct
        Call newCall(Request request);
    }
}
