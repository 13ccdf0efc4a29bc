package app.news;

/**
 * One news story of the news list: its texts, its pictures and the page it opens.
 */
public final class NewsItem {
    public final String title;
    public final String text;
    public final String source;
    public final String imageUrl;
    public final String iconUrl;
    public final String url;

    public NewsItem(String title, String text, String source, String imageUrl, String iconUrl, String url) {
        this.title = title;
        this.text = text;
        this.source = source;
        this.imageUrl = imageUrl;
        this.iconUrl = iconUrl;
        this.url = url;
    }
}
