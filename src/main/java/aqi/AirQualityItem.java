package aqi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;

/**
 * One air quality station of the map: its place, index and name. An index the feed gives as "-"
 * (no reading) is -1.
 */
public class AirQualityItem {
    public double lat;
    public double lng;
    public int aqi;
    public String name;

    /**
     * The request for the stations inside the area between two corner points.
     */
    public static String buildUrl(double lat1, double lng1, double lat2, double lng2) {
        return String.format(Locale.US, "https://api.waqi.info/map/bounds/?latlng=%.6f,%.6f,%.6f,%.6f&token=YOUR_WAQI_TOKEN",
                lat1, lng1, lat2, lng2);
    }

    /**
     * Reads the stations of a map bounds answer ({"status":"ok","data":[{lat, lon, aqi, station:
     * {name}}]}). An answer whose status is not "ok" gives an empty list.
     */
    public static ArrayList<AirQualityItem> parseList(InputStream content) throws IOException {
        ArrayList<AirQualityItem> list = new ArrayList<>();
        JsonObject root;
        try {
            root = JsonParser.parseReader(new InputStreamReader(content, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            throw new IOException("bad air quality answer", e);
        }
        if (!root.has("status") || !"ok".equals(root.get("status").getAsString()) || !root.has("data")) {
            return list;
        }
        JsonArray data = root.getAsJsonArray("data");
        for (JsonElement element : data) {
            JsonObject station = element.getAsJsonObject();
            AirQualityItem item = new AirQualityItem();
            item.lat = station.get("lat").getAsDouble();
            item.lng = station.get("lon").getAsDouble();
            String aqi = station.has("aqi") ? station.get("aqi").getAsString() : "-";
            try {
                item.aqi = Integer.parseInt(aqi.trim());
            } catch (NumberFormatException e) {
                item.aqi = -1;
            }
            JsonElement info = station.get("station");
            item.name = info != null && info.isJsonObject() && info.getAsJsonObject().has("name")
                    ? info.getAsJsonObject().get("name").getAsString() : "";
            list.add(item);
        }
        return list;
    }
}
