/*
 * An alert record whose fields are fixed at construction; summary copies subtitle and sourceName
 * copies source, so either name of a pair reads the same text.
 */
package model;

/**
 * A weather alert for a city, valid from startTime to endTime.
 */
public class WeatherAlert {
    public final String id;
    public final String title;
    public final String subtitle;
    public final String summary;
    public final String description;
    public final String text;
    public final String source;
    public final String sourceName;
    public final long startTime;
    public final long endTime;
    public final int color;

    public WeatherAlert(String id, String title, String subtitle, String description, String text, String source,
                        long startTime, long endTime, int color) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.summary = subtitle;
        this.description = description;
        this.text = text;
        this.source = source;
        this.sourceName = source;
        // Start and end are kept as passed; nothing here checks their order or compares them with
        // now.
        this.startTime = startTime;
        this.endTime = endTime;
        this.color = color;
    }
}
