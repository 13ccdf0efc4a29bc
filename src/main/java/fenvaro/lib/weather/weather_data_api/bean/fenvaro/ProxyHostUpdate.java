package fenvaro.lib.weather.weather_data_api.bean.fenvaro;

/**
 * Answer of the host-update call: the data host to use, its name and the server time (ms).
 */
public class ProxyHostUpdate {
    public int code;
    public _data data;

    public static class _data {
        public String url;
        public String name;
        public long timestamp;
    }
}
