/*
 * Local weather data server: a stand-in for the app's data proxy host and the few direct feeds it
 * calls (air quality index, earthquakes, host update). Every answer is computed from the request
 * (coordinates or city key, language, current time, days count) with a simple deterministic model:
 * temperature from latitude, season and local hour; a weather condition from a hash of place and
 * day; wind, humidity, pressure and the rest from the same hash. Nothing is read from files.
 *
 * Paths (query as the app sends it: lang, citykey, lat, lon or latlon, plus kxts/ktpm/ktid which
 * are ignored):
 *   /openweather/aio, /openweather/aio_nc         one-call JSON (48 hours, 8 days)
 *   /openweather/daily, /openweather/daily_nc     16 days   (list[])
 *   /openweather/hourly, /openweather/hourly_nc   96 hours  (list[])
 *   /weatherbit/daily, /weatherbit/daily_nc       16 days   (data[])
 *   /weatherbit/hourly, /weatherbit/hourly_nc     120 hours (data[])
 *   /worldweatheronline/aio, /worldweatheronline/aio_nc   14 days with 3-hourly hours, alerts (storm, heavy rain, heat)
 *   /worldweatheronline/search?q=                 city search
 *   /accuweather/latlon?latlon=                   city for a coordinate (Key encodes it)
 *   /accuweather/search?keyword=                  cities whose name matches
 *   /accuweather/daily, /hourly, /lifeindex, /satellite   by citykey
 *   /accuweather/satellite/image?citykey=&n=      a generated PNG cloud picture
 *   /feed/geo:LAT;LON/                            air quality index
 *   /map/bounds/?latlng=LAT1,LNG1,LAT2,LNG2       air quality stations inside a map region
 *   /earthquakes/feed/v1.0/summary/2.5_week.geojson  earthquakes of the last 7 days
 *   /weather/url                                  host update: points at this server
 *   /rss/api/?feed=weather                        Mars weather of the last 7 sols (sol, Ls, season from the date)
 * Optional query "days" limits the number of days, "hours" the number of hours.
 *
 * Usage: Server s = Server.start(0); ... s.port(); s.stop();  or  java server.Server PORT
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class Server {
    private final HttpServer http;

    private Server(HttpServer http) {
        this.http = http;
    }

    /** Starts on loopback; port 0 takes any free port. */
    public static Server start(int port) {
        try {
            HttpServer h = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            Server s = new Server(h);
            h.createContext("/", s::handle);
            h.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "weather-data-server");
                t.setDaemon(true);
                return t;
            }));
            h.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL to store as the app's data host. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws InterruptedException {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("weather data server on " + s.url());
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ dispatch

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        long now = System.currentTimeMillis();
        Object body;
        try {
            if (path.startsWith("/accuweather/satellite/image")) {
                image(ex, q);
                return;
            }
            body = route(URLDecoder.decode(path, "UTF-8"), q, now);
        } catch (RuntimeException e) {
            send(ex, 400, ("{\"error\":\"" + esc(String.valueOf(e.getMessage())) + "\"}").getBytes(StandardCharsets.UTF_8), "application/json");
            return;
        }
        if (body == null) {
            send(ex, 404, "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8), "application/json");
            return;
        }
        send(ex, 200, json(body).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    /**
     * Nothing here reads lang, so every description, phrase and headline stays English whatever
     * language is asked for. The public OpenWeather, Weatherbit and AccuWeather APIs translate
     * their texts for a lang or language parameter.
     */
    private Object route(String path, Map<String, String> q, long now) {
        if (path.startsWith("/feed/geo:")) {
            String[] ll = path.substring("/feed/geo:".length()).replace("/", "").split(";");
            return waqi(new Place(Double.parseDouble(ll[0]), Double.parseDouble(ll[1]), null), now);
        }
        switch (path) {
            case "/weather/url":
                return obj("code", 0, "data", obj("url", url(), "name", "local", "timestamp", now));
            case "/openweather/aio":
            case "/openweather/aio_nc":
                return owOneCall(place(q), now, num(q, "hours", 48), num(q, "days", 8));
            case "/openweather/daily":
            case "/openweather/daily_nc":
                return owDaily(place(q), now, num(q, "days", 16));
            case "/openweather/hourly":
            case "/openweather/hourly_nc":
                return owHourly(place(q), now, num(q, "hours", 96));
            case "/weatherbit/daily":
            case "/weatherbit/daily_nc":
                return wbDaily(place(q), now, num(q, "days", 16));
            case "/weatherbit/hourly":
            case "/weatherbit/hourly_nc":
                return wbHourly(place(q), now, num(q, "hours", 120));
            case "/worldweatheronline/aio":
            case "/worldweatheronline/aio_nc":
                return wwo(place(q), now, num(q, "days", 14));
            case "/worldweatheronline/search":
                return wwoSearch(q.getOrDefault("q", q.getOrDefault("keyword", "")));
            case "/accuweather/latlon":
                return accuCity(place(q));
            case "/accuweather/search":
                return accuSearch(q.getOrDefault("keyword", q.getOrDefault("q", "")));
            case "/accuweather/daily":
                return accuDaily(place(q), now, num(q, "days", 10));
            case "/accuweather/hourly":
                return accuHourly(place(q), now, num(q, "hours", 72));
            case "/accuweather/lifeindex":
                return accuIndices(place(q), now, num(q, "days", 5));
            case "/accuweather/satellite":
                return accuSatellite(place(q), now);
            case "/earthquakes/feed/v1.0/summary/2.5_week.geojson":
                return quakes(now, 7);
            case "/map/bounds/":
            case "/map/bounds":
                return waqiBounds(q.getOrDefault("latlng", ""), now);
            case "/rss/api/":
            case "/rss/api":
                return "weather".equals(q.get("feed")) ? marsSols(now, 7) : null;
            default:
                return null;
        }
    }

    // ------------------------------------------------------------------ the model

    /** A place: coordinates and its (longitude-based) zone. */
    static final class Place {
        final double lat, lon;
        final String name;
        final TimeZone tz;

        Place(double lat, double lon, String name) {
            this.lat = lat;
            this.lon = lon;
            int off = (int) Math.round(lon / 15.0);
            this.tz = TimeZone.getTimeZone(String.format(Locale.US, "GMT%+d", off));
            this.name = name != null ? name : nearestName(lat, lon);
        }

        String key() {
            return String.format(Locale.US, "g%.4f_%.4f", lat, lon);
        }

        int offsetSeconds() {
            return tz.getRawOffset() / 1000;
        }
    }

    /** Coordinates from lat/lon, latlon ("a,b") or a citykey made by Place.key(). */
    static Place place(Map<String, String> q) {
        if (q.containsKey("lat") && q.containsKey("lon")) {
            return new Place(Double.parseDouble(q.get("lat")), Double.parseDouble(q.get("lon")), null);
        }
        if (q.containsKey("latlon")) {
            String[] p = q.get("latlon").split(",");
            return new Place(Double.parseDouble(p[0]), Double.parseDouble(p[1]), null);
        }
        String key = q.get("citykey");
        if (key != null && key.startsWith("g")) {
            String[] p = key.substring(1).split("_");
            return new Place(Double.parseDouble(p[0]), Double.parseDouble(p[1]), null);
        }
        if (key != null) {
            for (Object[] c : CITIES) {
                if (key.equalsIgnoreCase((String) c[0])) {
                    return new Place((Double) c[2], (Double) c[3], (String) c[0]);
                }
            }
        }
        throw new IllegalArgumentException("no place in request");
    }

    /** Stable hash of a place and an integer (day or hour index), 0..9999. */
    static int hash(Place p, long n, int salt) {
        long h = 1469598103934665603L;
        long[] parts = {Math.round(p.lat * 100), Math.round(p.lon * 100), n, salt};
        for (long v : parts) {
            h ^= v;
            h *= 1099511628211L;
            h ^= (h >>> 29);
        }
        return (int) Math.floorMod(h, 10000L);
    }

    static long dayIndex(Place p, long t) {
        return Math.floorDiv(t + p.tz.getRawOffset(), 86400000L);
    }

    static int dayOfYear(Place p, long t) {
        Calendar c = Calendar.getInstance(p.tz);
        c.setTimeInMillis(t);
        return c.get(Calendar.DAY_OF_YEAR);
    }

    static double localHour(Place p, long t) {
        long ms = Math.floorMod(t + p.tz.getRawOffset(), 86400000L);
        return ms / 3600000.0;
    }

    /** Daily mean temperature (°C) from latitude and season, nudged per day by the hash. */
    static double meanTemp(Place p, long t) {
        double abs = Math.abs(p.lat);
        double annual = 28 - 0.4 * abs;
        double amp = 0.12 * abs;
        int doy = dayOfYear(p, t);
        double season = Math.cos(2 * Math.PI * (doy - 200) / 365.0) * (p.lat >= 0 ? 1 : -1);
        double jitter = (hash(p, dayIndex(p, t), 1) % 600) / 100.0 - 3;
        return annual + amp * season + jitter;
    }

    static double dayRange(Place p, long t) {
        return 6 + (hash(p, dayIndex(p, t), 2) % 500) / 100.0;
    }

    /** Temperature at time t: mean plus a daily curve, lowest near 05:00, highest near 15:00. */
    static double temp(Place p, long t) {
        double h = localHour(p, t);
        return meanTemp(p, t) + dayRange(p, t) / 2 * Math.cos(2 * Math.PI * (h - 15) / 24.0);
    }

    static double dayMax(Place p, long t) {
        return meanTemp(p, t) + dayRange(p, t) / 2;
    }

    static double dayMin(Place p, long t) {
        return meanTemp(p, t) - dayRange(p, t) / 2;
    }

    /** Condition of a day: 0 clear, 1 few clouds, 2 cloudy, 3 overcast, 4 rain, 5 storm, 6 snow, 7 fog. */
    static int condition(Place p, long t) {
        int h = hash(p, dayIndex(p, t), 3) % 100;
        int c = h < 30 ? 0 : h < 50 ? 1 : h < 65 ? 2 : h < 75 ? 3 : h < 90 ? 4 : h < 95 ? 5 : 7;
        if ((c == 4 || c == 5) && meanTemp(p, t) < 1) {
            c = 6;
        }
        return c;
    }

    /** Hourly condition: the day's, with clear/cloudy alternating a little through the day. */
    static int hourCondition(Place p, long t) {
        int c = condition(p, t);
        long hourIdx = Math.floorDiv(t, 3600000L);
        if (c <= 2) {
            int v = hash(p, hourIdx / 3, 4) % 3;
            c = Math.min(3, Math.max(0, c + v - 1));
        }
        return c;
    }

    static double pop(int c) {
        return new double[]{0.02, 0.05, 0.15, 0.3, 0.75, 0.85, 0.7, 0.1}[c];
    }

    static double precipMm(Place p, long t, int c) {
        if (c < 4 || c == 7) return 0;
        return 1 + (hash(p, dayIndex(p, t), 5) % 1500) / 100.0;
    }

    static double humidity(Place p, long t, int c) {
        return Math.min(100, 45 + c * 6 + hash(p, Math.floorDiv(t, 3600000L), 6) % 20);
    }

    static double windSpeed(Place p, long t) {
        return 1 + (hash(p, Math.floorDiv(t, 10800000L), 7) % 900) / 100.0;
    }

    static double windDeg(Place p, long t) {
        return hash(p, Math.floorDiv(t, 10800000L), 8) % 360;
    }

    static double pressure(Place p, long t, int c) {
        return 1022 - c * 3 + (hash(p, dayIndex(p, t), 9) % 80) / 10.0;
    }

    static double clouds(int c) {
        return new double[]{5, 25, 60, 95, 90, 100, 90, 80}[c];
    }

    static double uvi(Place p, long t, int c) {
        double h = localHour(p, t);
        double sun = Math.max(0, Math.sin(Math.PI * (h - 6) / 12.0));
        double base = 11 * Math.cos(Math.toRadians(Math.abs(p.lat - 23 * Math.cos(2 * Math.PI * (dayOfYear(p, t) - 172) / 365.0))));
        return Math.round(Math.max(0, base * sun * (1 - clouds(c) / 150)) * 10) / 10.0;
    }

    /** Sunrise and sunset (ms) of the local day containing t, from declination and latitude. */
    static long[] sun(Place p, long t) {
        long midnight = dayIndex(p, t) * 86400000L - p.tz.getRawOffset();
        double decl = Math.toRadians(23.44) * Math.sin(2 * Math.PI * (284 + dayOfYear(p, t)) / 365.0);
        double x = -Math.tan(Math.toRadians(p.lat)) * Math.tan(decl);
        x = Math.max(-1, Math.min(1, x));
        double half = Math.toDegrees(Math.acos(x)) / 15.0; // hours from noon
        double noon = 12 - (p.lon - Math.round(p.lon / 15.0) * 15) / 15.0;
        long rise = midnight + (long) ((noon - half) * 3600000L);
        long set = midnight + (long) ((noon + half) * 3600000L);
        if (set - rise < 60000) { // polar night: a one-minute day keeps the order valid
            set = rise + 60000;
        }
        return new long[]{rise, set};
    }

    /** Moonrise and moonset: about 50 minutes later each day through a 29.53-day cycle. */
    static long[] moon(Place p, long t) {
        long midnight = dayIndex(p, t) * 86400000L - p.tz.getRawOffset();
        double age = moonAge(t);
        long rise = midnight + (long) (((6 + age * 24 / 29.53) % 24) * 3600000L);
        return new long[]{rise, rise + 12 * 3600000L + 25 * 60000L};
    }

    static double moonAge(long t) {
        double days = (t - 947182440000L) / 86400000.0; // 2000-01-06 18:14 UTC new moon
        return ((days % 29.530588) + 29.530588) % 29.530588;
    }

    static boolean isDay(Place p, long t) {
        long[] s = sun(p, t);
        return t >= s[0] && t <= s[1];
    }

    static long localMidnight(Place p, long t) {
        return dayIndex(p, t) * 86400000L - p.tz.getRawOffset();
    }

    static long hourStart(long t) {
        return t - Math.floorMod(t, 3600000L);
    }

    // ------------------------------------------------------------------ OpenWeather

    static final int[] OW_ID = {800, 801, 803, 804, 500, 211, 601, 741};
    static final String[] DESC = {"clear sky", "few clouds", "broken clouds", "overcast clouds", "moderate rain", "thunderstorm", "snow", "fog"};
    static final String[] OW_ICON = {"01", "02", "04", "04", "10", "11", "13", "50"};

    static Map<String, Object> owWeather(int c, boolean day) {
        return obj("id", OW_ID[c], "main", DESC[c].substring(0, 1).toUpperCase(Locale.US) + DESC[c].substring(1), "description", DESC[c], "icon", OW_ICON[c] + (day ? "d" : "n"));
    }

    /**
     * The object holds only lat, lon, timezone, timezone_offset, hourly and daily. OpenWeather's
     * One Call response also has a current block, plus minutely and alerts when it has them, so a
     * reader of current conditions finds nothing here.
     */
    static Object owOneCall(Place p, long now, int hours, int days) {
        List<Object> hourly = new ArrayList<>();
        for (int i = 0; i < hours; i++) {
            long t = hourStart(now) + i * 3600000L;
            int c = hourCondition(p, t);
            double tp = temp(p, t);
            hourly.add(obj("dt", t / 1000, "temp", r1(tp), "feels_like", r1(feels(tp, p, t)), "pressure", r0(pressure(p, t, c)),
                    "humidity", r0(humidity(p, t, c)), "dew_point", r1(dew(tp, humidity(p, t, c))), "uvi", uvi(p, t, c),
                    "clouds", clouds(c), "visibility", c == 7 ? 800 : 10000, "wind_speed", r1(windSpeed(p, t)), "wind_deg", windDeg(p, t),
                    "wind_gust", r1(windSpeed(p, t) * 1.6), "weather", list(owWeather(c, isDay(p, t))), "pop", pop(c)));
        }
        List<Object> daily = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            daily.add(owDay(p, localMidnight(p, now) + i * 86400000L + 12 * 3600000L, true));
        }
        return obj("lat", p.lat, "lon", p.lon, "timezone", p.tz.getID(), "timezone_offset", p.offsetSeconds(),
                "hourly", hourly, "daily", daily);
    }

    static Map<String, Object> owDay(Place p, long noon, boolean oneCall) {
        int c = condition(p, noon);
        long[] s = sun(p, noon);
        long[] m = moon(p, noon);
        double mx = dayMax(p, noon), mn = dayMin(p, noon), mean = meanTemp(p, noon);
        double hum = humidity(p, noon, c);
        Map<String, Object> d = obj("dt", noon / 1000, "sunrise", s[0] / 1000, "sunset", s[1] / 1000,
                "temp", obj("day", r1(mean + 1), "min", r1(mn), "max", r1(mx), "night", r1(mn + 1), "eve", r1(mean), "morn", r1(mn + 0.5)),
                "feels_like", obj("day", r1(feels(mean + 1, p, noon)), "night", r1(feels(mn + 1, p, noon)), "eve", r1(feels(mean, p, noon)), "morn", r1(feels(mn + 0.5, p, noon))),
                "pressure", r0(pressure(p, noon, c)), "humidity", r0(hum), "weather", list(owWeather(c, true)),
                "clouds", clouds(c), "pop", pop(c));
        double pr = precipMm(p, noon, c);
        if (c == 6) d.put("snow", r1(pr)); else if (pr > 0) d.put("rain", r1(pr));
        if (oneCall) {
            d.put("moonrise", m[0] / 1000);
            d.put("moonset", m[1] / 1000);
            d.put("moon_phase", Math.round(moonAge(noon) / 29.530588 * 100) / 100.0);
            d.put("dew_point", r1(dew(mean, hum)));
            d.put("wind_speed", r1(windSpeed(p, noon)));
            d.put("wind_deg", windDeg(p, noon));
            d.put("wind_gust", r1(windSpeed(p, noon) * 1.6));
            d.put("uvi", uvi(p, s[0] + (s[1] - s[0]) / 2, c));
        } else {
            d.put("speed", r1(windSpeed(p, noon)));
            d.put("deg", windDeg(p, noon));
            d.put("gust", r1(windSpeed(p, noon) * 1.6));
        }
        return d;
    }

    static Object owDaily(Place p, long now, int days) {
        List<Object> l = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            l.add(owDay(p, localMidnight(p, now) + i * 86400000L + 12 * 3600000L, false));
        }
        // OpenWeather's daily forecast also sends cod and message at the top and gives city an id,
        // a country and a population. Only name, coord and timezone are built here.
        return obj("city", obj("name", p.name, "coord", obj("lat", p.lat, "lon", p.lon), "timezone", p.offsetSeconds()), "cnt", days, "list", l);
    }

    static Object owHourly(Place p, long now, int hours) {
        List<Object> l = new ArrayList<>();
        SimpleDateFormat f = fmt("yyyy-MM-dd HH:mm:ss", TimeZone.getTimeZone("UTC"));
        for (int i = 0; i < hours; i++) {
            long t = hourStart(now) + i * 3600000L;
            int c = hourCondition(p, t);
            double tp = temp(p, t);
            boolean day = isDay(p, t);
            l.add(obj("dt", t / 1000, "main", obj("temp", r1(tp), "feels_like", r1(feels(tp, p, t)), "temp_min", r1(tp - 0.5), "temp_max", r1(tp + 0.5),
                            "pressure", r0(pressure(p, t, c)), "humidity", r0(humidity(p, t, c))),
                    "weather", list(owWeather(c, day)), "clouds", obj("all", clouds(c)),
                    "wind", obj("speed", r1(windSpeed(p, t)), "deg", windDeg(p, t), "gust", r1(windSpeed(p, t) * 1.6)),
                    "visibility", c == 7 ? 800 : 10000, "pop", pop(c), "sys", obj("pod", day ? "d" : "n"), "dt_txt", f.format(new Date(t))));
        }
        // As with the daily list, there is no cod or message, and city lacks the id, country and
        // population that OpenWeather's forecast answers carry.
        return obj("cnt", hours, "list", l, "city", obj("name", p.name, "coord", obj("lat", p.lat, "lon", p.lon), "timezone", p.offsetSeconds()));
    }

    // ------------------------------------------------------------------ WeatherBit

    static final int[] WB_CODE = {800, 801, 803, 804, 501, 201, 601, 741};
    static final String[] WB_ICON = {"c01", "c02", "c03", "c04", "r02", "t02", "s02", "a05"};

    static Object wbDaily(Place p, long now, int days) {
        List<Object> l = new ArrayList<>();
        SimpleDateFormat f = fmt("yyyy-MM-dd", p.tz);
        for (int i = 0; i < days; i++) {
            long mid = localMidnight(p, now) + i * 86400000L;
            long noon = mid + 12 * 3600000L;
            int c = condition(p, noon);
            long[] s = sun(p, noon);
            long[] m = moon(p, noon);
            double hum = humidity(p, noon, c);
            l.add(obj("valid_date", f.format(new Date(mid)), "ts", mid / 1000, "sunrise_ts", s[0] / 1000, "sunset_ts", s[1] / 1000,
                    "moonrise_ts", m[0] / 1000, "moonset_ts", m[1] / 1000, "temp", r1(meanTemp(p, noon)),
                    "max_temp", r1(dayMax(p, noon)), "min_temp", r1(dayMin(p, noon)), "high_temp", r1(dayMax(p, noon)), "low_temp", r1(dayMin(p, noon)),
                    "app_max_temp", r1(feels(dayMax(p, noon), p, noon)), "app_min_temp", r1(feels(dayMin(p, noon), p, noon)),
                    "pop", Math.round(pop(c) * 100), "precip", r1(c == 6 ? 0 : precipMm(p, noon, c)), "snow", r1(c == 6 ? precipMm(p, noon, c) * 10 : 0),
                    "rh", r0(hum), "dewpt", r1(dew(meanTemp(p, noon), hum)), "pres", r0(pressure(p, noon, c)), "clouds", clouds(c),
                    "vis", c == 7 ? 0.8 : 24, "uv", uvi(p, s[0] + (s[1] - s[0]) / 2, c), "wind_spd", r1(windSpeed(p, noon)),
                    "wind_gust_spd", r1(windSpeed(p, noon) * 1.6), "wind_dir", windDeg(p, noon), "wind_cdir", compass(windDeg(p, noon)),
                    "weather", obj("icon", WB_ICON[c] + "d", "code", WB_CODE[c], "description", cap(DESC[c]))));
        }
        return obj("city_name", p.name, "lat", p.lat, "lon", p.lon, "timezone", p.tz.getID(), "data", l);
    }

    static Object wbHourly(Place p, long now, int hours) {
        List<Object> l = new ArrayList<>();
        SimpleDateFormat loc = fmt("yyyy-MM-dd'T'HH:mm:ss", p.tz);
        SimpleDateFormat utc = fmt("yyyy-MM-dd'T'HH:mm:ss", TimeZone.getTimeZone("UTC"));
        for (int i = 0; i < hours; i++) {
            long t = hourStart(now) + i * 3600000L;
            int c = hourCondition(p, t);
            double tp = temp(p, t);
            boolean day = isDay(p, t);
            double hum = humidity(p, t, c);
            l.add(obj("ts", t / 1000, "timestamp_local", loc.format(new Date(t)), "timestamp_utc", utc.format(new Date(t)),
                    "temp", r1(tp), "app_temp", r1(feels(tp, p, t)), "rh", r0(hum), "dewpt", r1(dew(tp, hum)), "pres", r0(pressure(p, t, c)),
                    "clouds", clouds(c), "vis", c == 7 ? 0.8 : 24, "uv", uvi(p, t, c), "pop", Math.round(pop(c) * 100),
                    "precip", r1(c >= 4 && c <= 5 ? precipMm(p, t, c) / 24 : 0), "snow", r1(c == 6 ? precipMm(p, t, c) / 2.4 : 0),
                    "wind_spd", r1(windSpeed(p, t)), "wind_gust_spd", r1(windSpeed(p, t) * 1.6), "wind_dir", windDeg(p, t),
                    "wind_cdir", compass(windDeg(p, t)), "pod", day ? "d" : "n",
                    "weather", obj("icon", WB_ICON[c] + (day ? "d" : "n"), "code", WB_CODE[c], "description", cap(DESC[c]))));
        }
        return obj("city_name", p.name, "timezone", p.tz.getID(), "data", l);
    }

    // ------------------------------------------------------------------ World Weather Online

    static final int[] WWO_CODE = {113, 116, 119, 122, 302, 389, 332, 248};

    static Object wwo(Place p, long now, int days) {
        SimpleDateFormat df = fmt("yyyy-MM-dd", p.tz);
        SimpleDateFormat tf = fmt("hh:mm a", p.tz);
        SimpleDateFormat obs = fmt("hh:mm a", TimeZone.getTimeZone("UTC"));
        List<Object> weather = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            long mid = localMidnight(p, now) + i * 86400000L;
            long noon = mid + 12 * 3600000L;
            long[] s = sun(p, noon);
            long[] m = moon(p, noon);
            List<Object> hourly = new ArrayList<>();
            for (int h = 0; h < 24; h += 3) {
                long t = mid + h * 3600000L;
                int c = hourCondition(p, t);
                double tp = temp(p, t);
                double hum = humidity(p, t, c);
                hourly.add(obj("time", String.valueOf(h * 100), "tempC", s0(tp), "FeelsLikeC", s0(feels(tp, p, t)), "HeatIndexC", s0(tp),
                        "DewPointC", s0(dew(tp, hum)), "WindChillC", s0(feels(tp, p, t)), "windspeedKmph", s0(windSpeed(p, t) * 3.6),
                        "WindGustKmph", s0(windSpeed(p, t) * 5.8), "winddirDegree", s0(windDeg(p, t)), "winddir16Point", compass(windDeg(p, t)),
                        "weatherCode", String.valueOf(WWO_CODE[c]), "weatherDesc", list(obj("value", cap(DESC[c]))),
                        "precipMM", String.format(Locale.US, "%.1f", c >= 4 ? precipMm(p, t, c) / 8 : 0.0), "humidity", s0(hum),
                        "visibility", c == 7 ? "1" : "10", "pressure", s0(pressure(p, t, c)), "cloudcover", s0(clouds(c)),
                        "chanceofrain", s0(c == 6 ? 0 : pop(c) * 100), "chanceofsnow", s0(c == 6 ? pop(c) * 100 : 0), "uvIndex", s0(uvi(p, t, c))));
            }
            weather.add(obj("date", df.format(new Date(mid)), "maxtempC", s0(dayMax(p, noon)), "mintempC", s0(dayMin(p, noon)),
                    "avgtempC", s0(meanTemp(p, noon)), "sunHour", String.format(Locale.US, "%.1f", (s[1] - s[0]) / 3600000.0 * (1 - clouds(condition(p, noon)) / 120)),
                    "uvIndex", s0(uvi(p, s[0] + (s[1] - s[0]) / 2, condition(p, noon))),
                    "astronomy", list(obj("sunrise", tf.format(new Date(s[0])), "sunset", tf.format(new Date(s[1])),
                            "moonrise", tf.format(new Date(m[0])), "moonset", tf.format(new Date(m[1])),
                            "moon_phase", moonPhaseName(moonAge(noon)), "moon_illumination", s0(50 - 50 * Math.cos(2 * Math.PI * moonAge(noon) / 29.530588)))),
                    "hourly", hourly));
        }
        long t = now;
        int c = hourCondition(p, t);
        double tp = temp(p, t);
        Map<String, Object> cur = obj("observation_time", obs.format(new Date(t)), "temp_C", s0(tp), "FeelsLikeC", s0(feels(tp, p, t)),
                "weatherCode", String.valueOf(WWO_CODE[c]), "weatherDesc", list(obj("value", cap(DESC[c]))),
                "windspeedKmph", s0(windSpeed(p, t) * 3.6), "winddirDegree", s0(windDeg(p, t)), "winddir16Point", compass(windDeg(p, t)),
                "precipMM", "0.0", "humidity", s0(humidity(p, t, c)), "visibility", "10", "pressure", s0(pressure(p, t, c)),
                "cloudcover", s0(clouds(c)), "uvIndex", s0(uvi(p, t, c)));
        // alerts from the weather computed above: a storm or heavy rain (12 mm or more) today,
        // and each of the next three days whose high reaches 30 °C (35 °C: excessive heat)
        List<Object> alerts = new ArrayList<>();
        SimpleDateFormat iso = fmt("yyyy-MM-dd'T'HH:mm:ssXXX", p.tz);
        int today = condition(p, now);
        long from = localMidnight(p, now) + 6 * 3600000L;
        if (today == 5) {
            alerts.add(alert(p, "Severe Thunderstorm Warning", "Severe", p.name, from, from + 18 * 3600000L, iso, "Move indoors."));
        }
        if ((today == 4 || today == 5) && precipMm(p, now, today) >= 12) {
            alerts.add(alert(p, "Flood Watch", "Moderate", p.name, from, from + 18 * 3600000L, iso, "Keep away from rivers and low ground."));
        }
        for (int i = 0; i < 3; i++) {
            long mid = localMidnight(p, now) + i * 86400000L;
            double high = dayMax(p, mid + 12 * 3600000L);
            if (high >= 30) {
                alerts.add(alert(p, high >= 35 ? "Excessive Heat Warning" : "Heat Advisory", high >= 35 ? "Severe" : "Moderate",
                        p.name + " on " + df.format(new Date(mid)) + ", highs near " + Math.round(high) + " °C", mid + 10 * 3600000L,
                        mid + 20 * 3600000L, iso, "Drink plenty of fluids."));
            }
        }
        int off = p.offsetSeconds() / 60;
        return obj("data", obj("request", list(obj("type", "LatLon", "query", String.format(Locale.US, "Lat %.2f and Lon %.2f", p.lat, p.lon))),
                "current_condition", list(cur), "weather", weather, "alerts", obj("alert", alerts),
                "time_zone", list(obj("localtime", fmt("yyyy-MM-dd HH:mm", p.tz).format(new Date(now)),
                        "utcOffset", String.format(Locale.US, "%.1f", off / 60.0), "zone", p.tz.getID()))));
    }

    static Map<String, Object> alert(Place p, String ev, String severity, String where, long from, long to, SimpleDateFormat iso, String instruction) {
        return obj("headline", ev + " issued for " + where, "msgType", "Alert", "severity", severity, "urgency", "Expected",
                "areas", p.name, "category", "Met", "certainty", "Likely", "event", ev, "note", "",
                "effective", iso.format(new Date(from)), "expires", iso.format(new Date(to)),
                "desc", ev + " in effect for " + where + ".", "instruction", instruction);
    }

    static Object wwoSearch(String keyword) {
        List<Object> result = new ArrayList<>();
        for (Object[] c : match(keyword)) {
            result.add(obj("areaName", list(obj("value", c[0])), "country", list(obj("value", c[1])), "region", list(obj("value", c[4])),
                    "latitude", String.valueOf(c[2]), "longitude", String.valueOf(c[3]), "population", "0",
                    "timezone", list(obj("offset", String.valueOf(new Place((Double) c[2], (Double) c[3], null).offsetSeconds() / 3600.0)))));
        }
        return obj("search_api", obj("result", result));
    }

    // ------------------------------------------------------------------ AccuWeather

    static final int[] ACCU_DAY_ICON = {1, 3, 6, 8, 18, 15, 22, 11};
    static final int[] ACCU_NIGHT_ICON = {33, 35, 38, 8, 18, 15, 22, 11};

    static Map<String, Object> accuCityOf(Place p, String name, String country, String region) {
        // Key is Place.key(), so place() can rebuild the coordinates from a citykey. AccuWeather's
        // own location keys are opaque ids that carry no coordinates. Its location objects also
        // have more members, such as Region and SupplementalAdminAreas, than the few built here.
        return obj("Key", p.key(), "Type", "City", "Rank", 45, "LocalizedName", name, "EnglishName", name,
                "Country", obj("ID", isoCode(country), "LocalizedName", country, "EnglishName", country),
                "AdministrativeArea", obj("ID", region, "LocalizedName", region, "EnglishName", region),
                "GeoPosition", obj("Latitude", p.lat, "Longitude", p.lon),
                "TimeZone", obj("Code", p.tz.getID(), "Name", p.tz.getID(), "GmtOffset", p.offsetSeconds() / 3600.0));
    }

    static Object accuCity(Place p) {
        Object[] near = nearest(p.lat, p.lon);
        return accuCityOf(p, p.name, near == null ? "" : (String) near[1], near == null ? "" : (String) near[4]);
    }

    static Object accuSearch(String keyword) {
        List<Object> l = new ArrayList<>();
        for (Object[] c : match(keyword)) {
            l.add(accuCityOf(new Place((Double) c[2], (Double) c[3], (String) c[0]), (String) c[0], (String) c[1], (String) c[4]));
        }
        return l;
    }

    static Map<String, Object> val(double v, String unit) {
        return obj("Value", r1(v), "Unit", unit, "UnitType", "C".equals(unit) ? 17 : 0);
    }

    static Map<String, Object> half(Place p, long t, int c, boolean day) {
        double pr = precipMm(p, t, c) / 2;
        return obj("Icon", day ? ACCU_DAY_ICON[c] : ACCU_NIGHT_ICON[c], "IconPhrase", cap(DESC[c]), "ShortPhrase", cap(DESC[c]),
                "LongPhrase", cap(DESC[c]) + (c >= 4 ? String.format(Locale.US, " with %.0f mm expected", pr) : ""),
                "PrecipitationProbability", Math.round(pop(c) * 100), "RainProbability", c == 6 ? 0 : Math.round(pop(c) * 100),
                "SnowProbability", c == 6 ? Math.round(pop(c) * 100) : 0, "IceProbability", 0,
                "Wind", obj("Speed", val(windSpeed(p, t) * 3.6, "km/h"), "Direction", obj("Degrees", windDeg(p, t), "Localized", compass(windDeg(p, t)), "English", compass(windDeg(p, t)))),
                "WindGust", obj("Speed", val(windSpeed(p, t) * 5.8, "km/h"), "Direction", obj("Degrees", windDeg(p, t), "Localized", compass(windDeg(p, t)), "English", compass(windDeg(p, t)))),
                "TotalLiquid", val(pr, "mm"), "Rain", val(c == 6 ? 0 : pr, "mm"), "Snow", val(c == 6 ? pr : 0, "cm"), "Ice", val(0, "mm"),
                "CloudCover", clouds(c));
    }

    static Object accuDaily(Place p, long now, int days) {
        SimpleDateFormat iso = fmt("yyyy-MM-dd'T'HH:mm:ssXXX", p.tz);
        List<Object> l = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            long mid = localMidnight(p, now) + i * 86400000L;
            long noon = mid + 12 * 3600000L;
            int c = condition(p, noon);
            long[] s = sun(p, noon);
            long[] m = moon(p, noon);
            l.add(obj("Date", iso.format(new Date(mid + 7 * 3600000L)), "EpochDate", (mid + 7 * 3600000L) / 1000,
                    "Sun", obj("EpochRise", s[0] / 1000, "EpochSet", s[1] / 1000),
                    "Moon", obj("EpochRise", m[0] / 1000, "EpochSet", m[1] / 1000, "Phase", moonPhaseName(moonAge(noon)).replace(" ", "")),
                    "Temperature", obj("Minimum", val(dayMin(p, noon), "C"), "Maximum", val(dayMax(p, noon), "C")),
                    "RealFeelTemperature", obj("Minimum", val(feels(dayMin(p, noon), p, noon), "C"), "Maximum", val(feels(dayMax(p, noon), p, noon), "C")),
                    "HoursOfSun", r1((s[1] - s[0]) / 3600000.0 * (1 - clouds(c) / 120)),
                    "AirAndPollen", list(obj("Name", "AirQuality", "Value", aqi(p, noon), "Category", aqiCategory(aqi(p, noon)), "CategoryValue", aqiLevel(aqi(p, noon))),
                            obj("Name", "UVIndex", "Value", uvi(p, s[0] + (s[1] - s[0]) / 2, c), "Category", "Moderate", "CategoryValue", 2)),
                    "Day", half(p, noon, c, true), "Night", half(p, mid + 22 * 3600000L, c, false)));
        }
        int today = condition(p, now);
        return obj("Headline", obj("Text", cap(DESC[today]) + " today", "Category", DESC[today], "EffectiveEpochDate", localMidnight(p, now) / 1000),
                "DailyForecasts", l);
    }

    static Object accuHourly(Place p, long now, int hours) {
        SimpleDateFormat iso = fmt("yyyy-MM-dd'T'HH:mm:ssXXX", p.tz);
        List<Object> l = new ArrayList<>();
        for (int i = 1; i <= hours; i++) {
            long t = hourStart(now) + i * 3600000L;
            int c = hourCondition(p, t);
            double tp = temp(p, t);
            boolean day = isDay(p, t);
            double hum = humidity(p, t, c);
            double pr = c >= 4 ? precipMm(p, t, c) / 24 : 0;
            l.add(obj("DateTime", iso.format(new Date(t)), "EpochDateTime", t / 1000, "WeatherIcon", day ? ACCU_DAY_ICON[c] : ACCU_NIGHT_ICON[c],
                    "IconPhrase", cap(DESC[c]), "IsDaylight", day, "Temperature", val(tp, "C"), "RealFeelTemperature", val(feels(tp, p, t), "C"),
                    "DewPoint", val(dew(tp, hum), "C"),
                    "Wind", obj("Speed", val(windSpeed(p, t) * 3.6, "km/h"), "Direction", obj("Degrees", windDeg(p, t), "Localized", compass(windDeg(p, t)), "English", compass(windDeg(p, t)))),
                    "WindGust", obj("Speed", val(windSpeed(p, t) * 5.8, "km/h")),
                    "RelativeHumidity", r0(hum), "Visibility", val(c == 7 ? 0.8 : 16, "km"), "CloudCover", clouds(c),
                    "PrecipitationProbability", Math.round(pop(c) * 100), "RainProbability", c == 6 ? 0 : Math.round(pop(c) * 100),
                    "SnowProbability", c == 6 ? Math.round(pop(c) * 100) : 0, "UVIndex", Math.round(uvi(p, t, c)), "UVIndexText", uvText(uvi(p, t, c)),
                    "TotalLiquid", val(pr, "mm"), "Rain", val(c == 6 ? 0 : pr, "mm"), "Snow", val(c == 6 ? pr : 0, "cm"), "Ice", val(0, "mm")));
        }
        return l;
    }

    static final Object[][] INDICES = {
            {"Running Forecast", 1, true}, {"Jogging Forecast", 2, true}, {"Hiking Forecast", 3, true}, {"Bicycling Forecast", 4, true},
            {"Golf Weather Forecast", 5, true}, {"Tennis Forecast", 6, true}, {"Fishing Forecast", 13, true}, {"Sun Sensitivity", -2, false},
            {"Dust & Dander Forecast", 18, false}, {"Sinus Headache Forecast", 30, false}, {"Outdoor Activity Forecast", 29, true},
            {"Mosquito Activity Forecast", 17, false}, {"Air Travel Forecast", -3, true}, {"Driving Travel Forecast", 40, true},
            {"Lawn Mowing Forecast", 28, true}, {"Kite Flying Forecast", 7, true}, {"Stargazing Forecast", 12, true},
            {"Frizz Forecast", 42, false}, {"Common Cold Forecast", 25, false}, {"Flu Forecast", 26, false}};

    static Object accuIndices(Place p, long now, int days) {
        SimpleDateFormat iso = fmt("yyyy-MM-dd'T'HH:mm:ssXXX", p.tz);
        String[] good = {"Poor", "Fair", "Good", "Very Good", "Excellent"};
        String[] bad = {"Low", "Moderate", "High", "Very High", "Extreme"};
        List<Object> l = new ArrayList<>();
        for (Object[] ix : INDICES) {
            for (int i = 0; i < days; i++) {
                long t = localMidnight(p, now) + i * 86400000L + 7 * 3600000L;
                int c = condition(p, t + 5 * 3600000L);
                boolean asc = (Boolean) ix[2];
                double v = Math.max(0, Math.min(10, (asc ? 9 - c * 1.2 : 2 + c) + (hash(p, dayIndex(p, t), 20 + (Integer) ix[1]) % 30) / 10.0 - 1.5));
                int cat = Math.min(4, (int) (v / 2));
                l.add(obj("Name", ix[0], "ID", ix[1], "Ascending", asc, "LocalDateTime", iso.format(new Date(t)), "EpochDateTime", t / 1000,
                        "Value", r1(v), "Category", asc ? good[cat] : bad[cat], "CategoryValue", cat + 1, "Text", null));
            }
        }
        return l;
    }

    Object accuSatellite(Place p, long now) {
        SimpleDateFormat iso = fmt("yyyy-MM-dd'T'HH:mm:ssXXX", TimeZone.getTimeZone("UTC"));
        List<Object> images = new ArrayList<>();
        long last = now - Math.floorMod(now, 1800000L);
        for (int i = 7; i >= 0; i--) {
            long t = last - i * 1800000L;
            images.add(obj("Date", iso.format(new Date(t)), "Url", url() + "/accuweather/satellite/image?citykey=" + p.key() + "&t=" + t / 1000));
        }
        return obj("Satellite", obj("Size", "640x480", "Images", images));
    }

    /** A small cloud picture: cloud density from the place's hourly condition, drifting with t. */
    private void image(HttpExchange ex, Map<String, String> q) throws IOException {
        Place p = place(q);
        long t = Long.parseLong(q.getOrDefault("t", String.valueOf(System.currentTimeMillis() / 1000))) * 1000;
        BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        int c = hourCondition(p, t);
        double cover = clouds(c) / 100.0;
        for (int y = 0; y < 120; y++) {
            for (int x = 0; x < 160; x++) {
                double n = (Math.sin((x + t / 600000.0) / 9.0) + Math.cos((y - t / 900000.0) / 7.0) + 2) / 4;
                int v = n < cover ? (int) (180 + 75 * n) : 40;
                img.setRGB(x, y, (v << 16) | (v << 8) | Math.min(255, v + 30));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        send(ex, 200, out.toByteArray(), "image/png");
    }

    // ------------------------------------------------------------------ air quality, earthquakes

    static int aqi(Place p, long t) {
        double urban = 30 + (hash(p, 0, 30) % 60);
        return (int) Math.max(5, urban + (hash(p, dayIndex(p, t), 31) % 80) - 30 - condition(p, t) * 4);
    }

    static String aqiCategory(int a) {
        return a <= 50 ? "Good" : a <= 100 ? "Moderate" : a <= 150 ? "Unhealthy for Sensitive Groups" : a <= 200 ? "Unhealthy" : a <= 300 ? "Very Unhealthy" : "Hazardous";
    }

    static int aqiLevel(int a) {
        return a <= 50 ? 1 : a <= 100 ? 2 : a <= 150 ? 3 : a <= 200 ? 4 : a <= 300 ? 5 : 6;
    }

    /**
     * An answer comes for any coordinate, computed at that point. The public WAQI feed answers
     * with the nearest monitoring station, and it needs a valid token, giving an error status
     * without one; no token is read here.
     */
    static Object waqi(Place p, long now) {
        int a = aqi(p, now);
        SimpleDateFormat s = fmt("yyyy-MM-dd HH:00:00", p.tz);
        SimpleDateFormat iso = fmt("yyyy-MM-dd'T'HH:00:00XXX", p.tz);
        SimpleDateFormat df = fmt("yyyy-MM-dd", p.tz);
        Map<String, Object> daily = new LinkedHashMap<>();
        String[] pols = {"pm25", "pm10", "o3", "uvi"};
        for (String pol : pols) {
            List<Object> days = new ArrayList<>();
            for (int i = -2; i < 7; i++) {
                long t = localMidnight(p, now) + i * 86400000L + 12 * 3600000L;
                int avg = pol.equals("uvi") ? (int) uvi(p, t, condition(p, t)) : (int) (aqi(p, t) * (pol.equals("pm25") ? 1 : pol.equals("pm10") ? 0.6 : 0.4));
                days.add(obj("avg", avg, "day", df.format(new Date(t)), "max", avg + avg / 4 + 1, "min", Math.max(0, avg - avg / 4 - 1)));
            }
            daily.put(pol, days);
        }
        int c = hourCondition(p, now);
        // city.url is sent empty and no attributions list is added. In the public WAQI feed,
        // city.url links to the station page and attributions names the data sources.
        return obj("status", "ok", "data", obj("aqi", a, "idx", hash(p, 0, 32), "dominentpol", "pm25",
                "city", obj("name", p.name, "geo", list(p.lat, p.lon), "url", ""),
                "iaqi", obj("pm25", obj("v", a), "pm10", obj("v", (int) (a * 0.6)), "o3", obj("v", r1(a * 0.4)), "no2", obj("v", r1(a * 0.2)),
                        "so2", obj("v", r1(a * 0.05)), "co", obj("v", r1(a * 0.03)), "t", obj("v", r1(temp(p, now))), "h", obj("v", r0(humidity(p, now, c))),
                        "p", obj("v", r0(pressure(p, now, c))), "w", obj("v", r1(windSpeed(p, now)))),
                "time", obj("s", s.format(new Date(now)), "tz", String.format(Locale.US, "%+03d:00", p.offsetSeconds() / 3600), "v", hourStart(now) / 1000 + p.offsetSeconds(), "iso", iso.format(new Date(now))),
                "forecast", obj("daily", daily)));
    }

    /**
     * Stations in the region "lat1,lng1,lat2,lng2" (two opposite corners): one per cell of a lattice
     * whose step (a power of two in degrees) gives about four cells across the wider side, so a
     * station keeps its place and id between requests at the same zoom.
     */
    static Object waqiBounds(String latlng, long now) {
        // Any latlng with four numbers gets stations, and no token is checked. The public WAQI map
        // bounds API answers an error status when its token parameter is missing or invalid.
        String[] c = latlng.split(",");
        if (c.length != 4) throw new IllegalArgumentException("latlng needs lat1,lng1,lat2,lng2");
        double lat1 = Math.min(Double.parseDouble(c[0]), Double.parseDouble(c[2]));
        double lat2 = Math.max(Double.parseDouble(c[0]), Double.parseDouble(c[2]));
        double lng1 = Math.min(Double.parseDouble(c[1]), Double.parseDouble(c[3]));
        double lng2 = Math.max(Double.parseDouble(c[1]), Double.parseDouble(c[3]));
        double span = Math.max(Math.max(lat2 - lat1, lng2 - lng1), 1e-6);
        double step = Math.max(1.0 / 64, Math.pow(2, Math.ceil(Math.log(span / 4) / Math.log(2))));
        SimpleDateFormat iso = fmt("yyyy-MM-dd'T'HH:00:00XXX", TimeZone.getTimeZone("UTC"));
        List<Object> stations = new ArrayList<>();
        for (double a = Math.floor(lat1 / step) * step; a < lat2; a += step) {
            for (double b = Math.floor(lng1 / step) * step; b < lng2; b += step) {
                Place cell = new Place(a, b, "cell");
                double lat = a + step * (hash(cell, (long) (step * 1024), 50) % 1000) / 1000.0;
                double lon = b + step * (hash(cell, (long) (step * 1024), 51) % 1000) / 1000.0;
                if (lat < lat1 || lat > lat2 || lon < lng1 || lon > lng2 || Math.abs(lat) > 85) continue;
                Place p = new Place(Math.round(lat * 1e4) / 1e4, Math.round(lon * 1e4) / 1e4, null);
                // the station's own uid: its position as given (1e-4 degree), mixed over the int range
                long key = Math.round(p.lat * 1e4) * 3600001L + Math.round(p.lon * 1e4);
                stations.add(obj("lat", p.lat, "lon", p.lon, "uid", (int) ((key * 0x9E3779B97F4A7C15L) >>> 33), "aqi", String.valueOf(aqi(p, now)),
                        "station", obj("name", p.name, "time", iso.format(new Date(hourStart(now))))));
            }
        }
        return obj("status", "ok", "data", stations);
    }

    static Object quakes(long now, int days) {
        List<Object> features = new ArrayList<>();
        Place world = new Place(0, 0, "world");
        long today = Math.floorDiv(now, 86400000L);
        for (long d = today - days + 1; d <= today; d++) {
            int count = 3 + hash(world, d, 40) % 6;
            for (int i = 0; i < count; i++) {
                int h1 = hash(world, d * 16 + i, 41), h2 = hash(world, d * 16 + i, 42), h3 = hash(world, d * 16 + i, 43);
                double lat = -60 + h1 % 12000 / 100.0;
                double lon = -180 + (h2 * 7 % 36000) / 100.0;
                double mag = 2.5 + Math.pow((h3 % 1000) / 1000.0, 3) * 5;
                double depth = 5 + h1 % 300;
                long t = d * 86400000L + (long) (h2 % 1440) * 60000L;
                if (t > now) continue;
                Object[] near = nearest(lat, lon);
                String place = near != null
                        ? String.format(Locale.US, "%d km %s of %s, %s", 10 + h3 % 300, compass(h1 % 360), near[0], near[1])
                        : String.format(Locale.US, "%.2f°%s %.2f°%s", Math.abs(lat), lat >= 0 ? "N" : "S", Math.abs(lon), lon >= 0 ? "E" : "W");
                String magType = mag >= 4.5 ? "mww" : "mb";
                String id = String.format(Locale.US, "ld%d%02d", d, i);
                // Each feature's properties carry only mag, place, time, updated, url, title,
                // magType and tsunami. The url is empty, and the id is built from the day number
                // and index. USGS feed features also have members such as detail, status, net,
                // code, sig and type, and their url links to the event page.
                features.add(obj("type", "Feature", "id", id,
                        "properties", obj("mag", Math.round(mag * 100) / 100.0, "place", place, "time", t, "updated", t + 600000, "url", "",
                                "title", String.format(Locale.US, "M %.1f - %s", mag, place), "magType", magType, "tsunami", mag >= 7 ? 1 : 0),
                        "geometry", obj("type", "Point", "coordinates", list(lon, lat, depth))));
            }
        }
        features.sort((a, b) -> Long.compare((Long) ((Map<?, ?>) ((Map<?, ?>) b).get("properties")).get("time"), (Long) ((Map<?, ?>) ((Map<?, ?>) a).get("properties")).get("time")));
        // USGS metadata also holds url, status and api, and the collection has a bbox. Here only
        // generated, title and count are given.
        return obj("type", "FeatureCollection", "metadata", obj("generated", now, "title", "Earthquakes M2.5+, past week", "count", features.size()),
                "features", features);
    }

    /**
     * Mars weather of the last sols at the rover's site: the sol count from the Mars Sol Date
     * (sol 0 = MSD 52304, the landing), the solar longitude Ls and the season from the orbit
     * (Allison and McEwen's formulas), temperatures and pressure following Ls.
     */
    static Object marsSols(long now, int count) {
        List<Object> sols = new ArrayList<>();
        double msdNow = (now / 86400000.0 + 2440587.5 + 69.184 / 86400 - 2405522.0028779) / 1.0274912517;
        long lastSol = (long) Math.floor(msdNow) - 1;
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        day.setTimeZone(TimeZone.getTimeZone("UTC"));
        String[] seasons = {"early spring", "mid spring", "late spring", "early summer", "mid summer", "late summer",
                "early autumn", "mid autumn", "late autumn", "early winter", "mid winter", "late winter"};
        for (long msd = lastSol; msd > lastSol - count; msd--) {
            double jdTT = msd * 1.0274912517 + 2405522.0028779 + 0.5 * 1.0274912517;
            double dt = jdTT - 2451545.0;
            double m = Math.toRadians(19.3871 + 0.52402073 * dt);
            double alphaFms = 270.3871 + 0.524038496 * dt;
            double pbs = 0;
            double[][] terms = {{0.0071, 2.2353, 49.409}, {0.0057, 2.7543, 168.173}, {0.0039, 1.1177, 191.837},
                    {0.0037, 15.7866, 21.736}, {0.0021, 2.1354, 15.704}, {0.0020, 2.4694, 95.528}, {0.0018, 32.8493, 49.095}};
            for (double[] t : terms) {
                pbs += t[0] * Math.cos(Math.toRadians(0.985626 * dt / t[1] + t[2]));
            }
            double v = (10.691 + 3.0e-7 * dt) * Math.sin(m) + 0.623 * Math.sin(2 * m) + 0.050 * Math.sin(3 * m)
                    + 0.005 * Math.sin(4 * m) + 0.0005 * Math.sin(5 * m) + pbs;
            double ls = ((alphaFms + v) % 360 + 360) % 360;
            double lsRad = Math.toRadians(ls);
            // Northern site (Jezero, 18.4 N): warm in northern summer, highest pressure near Ls 250.
            double max = -20 + 8 * Math.sin(lsRad) + (msd % 5) - 2;
            double min = -82 + 6 * Math.sin(lsRad) - (msd % 3);
            double pressure = 740 + 90 * Math.sin(Math.toRadians(ls - 160)) + (msd % 7);
            long earth = (long) ((jdTT - 2440587.5 - 69.184 / 86400) * 86400000.0);
            long rise = Math.round(6 * 60 + 20 * Math.sin(lsRad)), set = Math.round(18 * 60 - 20 * Math.sin(lsRad));
            sols.add(obj("sol", String.valueOf(msd - 52304), "terrestrial_date", day.format(new Date(earth)),
                    "ls", String.valueOf(Math.round(ls)), "season", seasons[(int) (ls / 30) % 12],
                    "min_temp", (double) Math.round(min), "max_temp", (double) Math.round(max),
                    "pressure", (double) Math.round(pressure),
                    "sunrise", String.format(Locale.US, "%02d:%02d", rise / 60, rise % 60),
                    "sunset", String.format(Locale.US, "%02d:%02d", set / 60, set % 60)));
        }
        return obj("sols", sols);
    }

    // ------------------------------------------------------------------ gazetteer (name, country, lat, lon, region)

    static final Object[][] CITIES = {
            {"London", "United Kingdom", 51.5074, -0.1278, "England"}, {"Paris", "France", 48.8566, 2.3522, "Ile-de-France"},
            {"Berlin", "Germany", 52.52, 13.405, "Berlin"}, {"Madrid", "Spain", 40.4168, -3.7038, "Madrid"},
            {"Rome", "Italy", 41.9028, 12.4964, "Lazio"}, {"Moscow", "Russia", 55.7558, 37.6173, "Moscow"},
            {"New York", "United States", 40.7128, -74.006, "New York"}, {"Los Angeles", "United States", 34.0522, -118.2437, "California"},
            {"Chicago", "United States", 41.8781, -87.6298, "Illinois"}, {"Toronto", "Canada", 43.6532, -79.3832, "Ontario"},
            {"Mexico City", "Mexico", 19.4326, -99.1332, "Mexico City"}, {"Sao Paulo", "Brazil", -23.5505, -46.6333, "Sao Paulo"},
            {"Buenos Aires", "Argentina", -34.6037, -58.3816, "Buenos Aires"}, {"Cairo", "Egypt", 30.0444, 31.2357, "Cairo"},
            {"Lagos", "Nigeria", 6.5244, 3.3792, "Lagos"}, {"Nairobi", "Kenya", -1.2921, 36.8219, "Nairobi"},
            {"Johannesburg", "South Africa", -26.2041, 28.0473, "Gauteng"}, {"Dubai", "United Arab Emirates", 25.2048, 55.2708, "Dubai"},
            {"Mumbai", "India", 19.076, 72.8777, "Maharashtra"}, {"Delhi", "India", 28.7041, 77.1025, "Delhi"},
            {"Beijing", "China", 39.9042, 116.4074, "Beijing"}, {"Shanghai", "China", 31.2304, 121.4737, "Shanghai"},
            {"Hong Kong", "China", 22.3193, 114.1694, "Hong Kong"}, {"Tokyo", "Japan", 35.6762, 139.6503, "Tokyo"},
            {"Osaka", "Japan", 34.6937, 135.5023, "Osaka"}, {"Seoul", "South Korea", 37.5665, 126.978, "Seoul"},
            {"Singapore", "Singapore", 1.3521, 103.8198, "Singapore"}, {"Bangkok", "Thailand", 13.7563, 100.5018, "Bangkok"},
            {"Jakarta", "Indonesia", -6.2088, 106.8456, "Jakarta"}, {"Sydney", "Australia", -33.8688, 151.2093, "New South Wales"},
            {"Melbourne", "Australia", -37.8136, 144.9631, "Victoria"}, {"Auckland", "New Zealand", -36.8485, 174.7633, "Auckland"},
            {"Reykjavik", "Iceland", 64.1466, -21.9426, "Capital Region"}, {"Anchorage", "United States", 61.2181, -149.9003, "Alaska"},
            {"Honolulu", "United States", 21.3069, -157.8583, "Hawaii"}, {"Lima", "Peru", -12.0464, -77.0428, "Lima"}};

    static List<Object[]> match(String keyword) {
        String k = keyword == null ? "" : keyword.replaceAll("\\s", "").toLowerCase(Locale.US);
        List<Object[]> out = new ArrayList<>();
        if (k.isEmpty()) return out;
        for (Object[] c : CITIES) {
            String n = ((String) c[0]).replaceAll("\\s", "").toLowerCase(Locale.US);
            String co = ((String) c[1]).replaceAll("\\s", "").toLowerCase(Locale.US);
            if (n.contains(k) || co.startsWith(k)) out.add(c);
        }
        return out;
    }

    static Object[] nearest(double lat, double lon) {
        Object[] best = null;
        double bd = Double.MAX_VALUE;
        for (Object[] c : CITIES) {
            double dl = (Double) c[2] - lat, dn = ((Double) c[3] - lon) * Math.cos(Math.toRadians(lat));
            double d = dl * dl + dn * dn;
            if (d < bd) {
                bd = d;
                best = c;
            }
        }
        return bd < 4 ? best : null; // within about 200 km
    }

    /** The ISO 3166 code of a gazetteer country ("JP" for Japan); an unknown name stays as it is. */
    static String isoCode(String country) {
        for (String code : Locale.getISOCountries()) {
            if (new Locale("", code).getDisplayCountry(Locale.US).equals(country)) return code;
        }
        return country;
    }

    static String nearestName(double lat, double lon) {
        Object[] c = nearest(lat, lon);
        return c != null ? (String) c[0] : String.format(Locale.US, "%.2f,%.2f", lat, lon);
    }

    // ------------------------------------------------------------------ small helpers

    static double feels(double t, Place p, long time) {
        double w = windSpeed(p, time) * 3.6;
        if (t <= 10 && w > 4.8) {
            return 13.12 + 0.6215 * t - 11.37 * Math.pow(w, 0.16) + 0.3965 * t * Math.pow(w, 0.16);
        }
        if (t >= 27) {
            return t + (humidity(p, time, hourCondition(p, time)) - 40) / 10.0;
        }
        return t;
    }

    static double dew(double t, double rh) {
        double a = 17.27, b = 237.7;
        double g = a * t / (b + t) + Math.log(Math.max(1, rh) / 100.0);
        return b * g / (a - g);
    }

    static String compass(double deg) {
        String[] n = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE", "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"};
        return n[(int) Math.floorMod(Math.round(deg / 22.5), 16L)];
    }

    static String moonPhaseName(double age) {
        String[] n = {"New Moon", "Waxing Crescent", "First Quarter", "Waxing Gibbous", "Full Moon", "Waning Gibbous", "Last Quarter", "Waning Crescent"};
        return n[(int) Math.floorMod(Math.round(age / 29.530588 * 8), 8L)];
    }

    static String uvText(double u) {
        return u < 3 ? "Low" : u < 6 ? "Moderate" : u < 8 ? "High" : u < 11 ? "Very High" : "Extreme";
    }

    static String cap(String s) {
        return s.substring(0, 1).toUpperCase(Locale.US) + s.substring(1);
    }

    static double r1(double v) {
        return Math.round(v * 10) / 10.0;
    }

    static long r0(double v) {
        return Math.round(v);
    }

    static String s0(double v) {
        return String.valueOf(Math.round(v));
    }

    static SimpleDateFormat fmt(String pattern, TimeZone tz) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(tz);
        return f;
    }

    static int num(Map<String, String> q, String key, int def) {
        try {
            return q.containsKey(key) ? Math.max(1, Math.min(def * 2, Integer.parseInt(q.get(key)))) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null) return m;
        for (String part : raw.split("&")) {
            int i = part.indexOf('=');
            if (i <= 0) continue;
            try {
                m.put(URLDecoder.decode(part.substring(0, i), "UTF-8"), URLDecoder.decode(part.substring(i + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return m;
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static List<Object> list(Object... items) {
        List<Object> l = new ArrayList<>();
        for (Object o : items) l.add(o);
        return l;
    }

    static String json(Object o) {
        StringBuilder sb = new StringBuilder();
        write(sb, o);
        return sb.toString();
    }

    private static void write(StringBuilder sb, Object o) {
        if (o == null) {
            sb.append("null");
        } else if (o instanceof String) {
            sb.append('"').append(esc((String) o)).append('"');
        } else if (o instanceof Double || o instanceof Float) {
            double d = ((Number) o).doubleValue();
            sb.append(Double.isFinite(d) ? (d == Math.rint(d) && Math.abs(d) < 1e15 ? String.valueOf((long) d) : String.valueOf(d)) : "0");
        } else if (o instanceof Number || o instanceof Boolean) {
            sb.append(o);
        } else if (o instanceof Map) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (!first) sb.append(',');
                first = false;
                sb.append('"').append(esc(String.valueOf(e.getKey()))).append("\":");
                write(sb, e.getValue());
            }
            sb.append('}');
        } else if (o instanceof List) {
            sb.append('[');
            boolean first = true;
            for (Object e : (List<?>) o) {
                if (!first) sb.append(',');
                first = false;
                write(sb, e);
            }
            sb.append(']');
        } else {
            sb.append('"').append(esc(o.toString())).append('"');
        }
    }

    static String esc(String s) {
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        return sb.toString();
    }

    private static void send(HttpExchange ex, int code, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
