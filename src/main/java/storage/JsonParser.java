package storage;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Reads JSON of the given type from a file or a stream. Any failure (missing file, bad JSON)
 * gives null. A stream is closed after reading.
 */
public class JsonParser<T> {
    private static final Gson gson = new Gson();
    public final TypeToken<T> type;

    public JsonParser(TypeToken<T> type) {
        this.type = type;
    }

    public T parse(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try {
            return parse(new FileInputStream(file));
        } catch (IOException e) {
            return null;
        }
    }

    public T parseFile(File file) {
        return parse(file);
    }

    public T parse(InputStream in) {
        if (in == null) {
            return null;
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, type.getType());
        } catch (RuntimeException | IOException e) {
            return null;
        }
    }

    public T parseStream(InputStream in) {
        return parse(in);
    }
}
