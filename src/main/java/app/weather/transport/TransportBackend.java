package app.weather.transport;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.firebase.encoders.DataEncoder;

import java.net.URL;

/**
 * The event upload backend as TaskDispatcher.postPayload sees it: the read time-out of its
 * connections and the JSON encoder of its request bodies, with the request it posts and the
 * response it hands back.
 */
public final class TransportBackend {
    public final DataEncoder encodingConfig;
    public final int readTimeout;

    public TransportBackend(DataEncoder encodingConfig, int readTimeout) {
        this.encodingConfig = encodingConfig;
        this.readTimeout = readTimeout;
    }

    /**
     * One upload: where it goes, the batch of logs it carries and the API key, if any.
     */
    public static final class Request {
        public final URL url;
        public final BatchedLogRequest payload;
        public final String apiKey;

        public Request(URL url, BatchedLogRequest payload, String apiKey) {
            this.url = url;
            this.payload = payload;
            this.apiKey = apiKey;
        }
    }

    /**
     * The answer to an upload: its HTTP code, the redirect URL of a 301, 302 or 307, and the wait
     * the server asks for before the next request.
     */
    public static final class Response {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestWaitMillis;

        public Response(int code, URL redirectUrl, long nextRequestWaitMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestWaitMillis = nextRequestWaitMillis;
        }
    }
}
