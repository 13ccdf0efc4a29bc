/*
 * Gson data classes for a paged news feed. A page holds the next page's URL and a list of cards,
 * and each card carries its provider and a list of images. Fields are matched to JSON keys by
 * their own names, except for the abstract text.
 */
package fenvaro.lib.weather.ui_helper.api.json;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class _JsonMsmNews {
    public String nextPageUrl;
    public ArrayList<SubCards> subCards;

    public static class SubCards {
        public String id;
        public String type;
        public String url;
        public String title;
        /**
         * abstract is a Java keyword, so the JSON key is mapped onto abstract_ instead.
         */
        @SerializedName("abstract")
        public String abstract_;
        public String publishedDateTime;
        public String readTimeMin;
        public String category;
        public Provider provider;
        public ArrayList<Images> images;
        /**
         * isFeatured and readTimeMin are kept as strings, so callers must parse them themselves.
         */
        public String isFeatured;
        public String locale;
    }

    public static class Provider {
        public String id;
        public String name;
        public String logoUrl;
    }

    public static class Images {
        public String url;
        public int height;
        public int width;
        public int quality;
    }

}
