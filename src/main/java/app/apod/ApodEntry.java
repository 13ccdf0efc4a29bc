package app.apod;

/**
 * Values are filled only through the SerializedName names, such as "hdurl" for hdUrl. The class has no
 * setters.
 */
public final class ApodEntry {

    @com.google.gson.annotations.SerializedName("date")
    private String date;

    @com.google.gson.annotations.SerializedName("explanation")
    private String explanation;

    @com.google.gson.annotations.SerializedName("hdurl")
    private String hdUrl;

    @com.google.gson.annotations.SerializedName("title")
    private String title;

    /**
     * Nothing else assigns hdUrl, so this returns null when the JSON had no hdurl key.
     */
    public final String getHdUrl() {
        return this.hdUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getExplanation() {
        return this.explanation;
    }

    @com.google.gson.annotations.SerializedName("copyright")
    private String copyright;

    @com.google.gson.annotations.SerializedName("media_type")
    private String mediaType;

    @com.google.gson.annotations.SerializedName("service_version")
    private String serviceVersion;
    @com.google.gson.annotations.SerializedName("url")
    private String url;

    public final String getCopyright() {
        return this.copyright;
    }

}
