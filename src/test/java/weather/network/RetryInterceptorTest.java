package weather.network;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RetryInterceptorTest {

    private static int fetch(int failures, AtomicInteger calls) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            int code = calls.incrementAndGet() <= failures ? 503 : 200;
            exchange.sendResponseHeaders(code, -1);
            exchange.close();
        });
        server.start();
        try {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new RetryInterceptor()).build();
            Request request = new Request.Builder()
                    .url("http://127.0.0.1:" + server.getAddress().getPort() + "/weather").build();
            try (Response response = client.newCall(request).execute()) {
                return response.code();
            }
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void retriesAFailedCallUntilItSucceeds() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        assertEquals(200, fetch(2, calls));
        assertEquals(3, calls.get());
    }

    @Test
    public void givesUpAfterThreeRetries() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        assertEquals(503, fetch(10, calls));
        assertEquals(4, calls.get());
    }
}
