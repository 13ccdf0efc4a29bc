package model;

/**
 * One earthquake: where, when, how strong, with its intensity text and marker colour.
 */
public class EarthquakeInfo {
    public final String id;
    public final long dataTime;
    public final String title;
    public final String place;
    public final String summary;
    public final double latitude;
    public final double longitude;
    public final double depth;
    public final long time;
    public final double magnitude;
    public final String magnitudeText;
    public final int descriptionResId;
    public final int color;

    public EarthquakeInfo(String id, long dataTime, String title, String place, double latitude, double longitude,
                          double depth, long time, double magnitude, String magnitudeText, int descriptionResId, int color) {
        this.id = id;
        this.dataTime = dataTime;
        this.title = title;
        this.place = place;
        this.summary = place;
        this.latitude = latitude;
        this.longitude = longitude;
        this.depth = depth;
        this.time = time;
        this.magnitude = magnitude;
        this.magnitudeText = magnitudeText;
        this.descriptionResId = descriptionResId;
        this.color = color;
    }
}
