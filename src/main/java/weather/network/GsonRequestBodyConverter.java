/*
 * Turns a value into a JSON request body: the TypeAdapter writes through a JsonWriter built by
 * Gson into an in-memory okio Buffer as UTF-8, and the collected bytes become a RequestBody
 * labelled application/json with a UTF-8 charset.
 */
package weather.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import retrofit2.Converter;

public final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=UTF-8");
    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        // Encodes as UTF-8 so the bytes match the charset declared in MEDIA_TYPE_JSON.
        Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        // Gson's own writer setup: non-executable prefix, pretty printing, HTML safety, leniency
        // and null serialization all follow the Gson instance.
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing flushes the OutputStreamWriter's buffered characters into the Buffer; without it
        // readByteString could miss the tail of the JSON.
        jsonWriter.close();
        // readByteString drains the buffer into an immutable byte string that the RequestBody
        // wraps.
        return RequestBody.create(MEDIA_TYPE_JSON, buffer.readByteString());
    }
}
