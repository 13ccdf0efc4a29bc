package app.apod;

/**
 * Values are filled only through the JsonKey names, such as "hdurl" for hdUrl. The class has no
 * setters.
 */
public final class ApodEntry {

    @json.JsonKey("date")
    private String date;

    @json.JsonKey("explanation")
    private String explanation;

    @json.JsonKey("hdurl")
    private String hdUrl;

    @json.JsonKey("title")
    private String title;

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

    @json.JsonKey("copyright")
    private String copyright;

    @json.JsonKey("media_type")
    private String mediaType;

    @json.JsonKey("service_version")
    private String serviceVersion;
    @json.JsonKey("url")
    private String url;

    public final String getCopyright() {
        return this.copyright;
    }

}
