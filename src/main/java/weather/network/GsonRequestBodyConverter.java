package weather.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Writes a value as a UTF-8 JSON request body, set up from the flags of the given Gson instance.
 */
public final class GsonRequestBodyConverter<T> implements jj.f_2<T, RequestBody> {
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=UTF-8");
    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final RequestBody a(T value) throws IOException {
        hj.d_2 buffer = new hj.d_2();
        // The writer encodes UTF-8 so the bytes match the charset declared in MEDIA_TYPE_JSON.
        Writer writer = new OutputStreamWriter(new hj.e_2(buffer), UTF_8);
        Gson gson = this.gson;
        // The prefix is written before the JSON writer exists, so it always comes ahead of the
        // JSON text.
        if (gson.h) {
            writer.write(")]}'\n");
        }
        gd.b_2 jsonWriter = new gd.b_2(writer);
        if (gson.j) {
            jsonWriter.j_3 = "  ";
            jsonWriter.k = ": ";
        }
        jsonWriter.m = gson.i;
        jsonWriter.l = gson.k;
        jsonWriter.o = gson.g;
        adapter.c(jsonWriter, value);
        // Must run before the buffer becomes the body; output written after this point would be
        // missing.
        jsonWriter.close();
        return RequestBody.create(MEDIA_TYPE_JSON, buffer.v());
    }
}
