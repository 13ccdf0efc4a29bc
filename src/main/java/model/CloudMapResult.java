package model;

import java.util.ArrayList;

/**
 * The satellite (cloud map) pictures of a city: their times and URLs, with the download time.
 * It counts as current until expireTime, or for 3 h after updateTime.
 */
public class CloudMapResult {
    public static final class Image {
        public final long time;
        public final String url;

        public Image(long time, String url) {
            this.time = time;
            this.url = url;
        }
    }

    public final int cityId;
    public final long updateTime;
    public final long expireTime;
    public final ArrayList<Image> images;

    public CloudMapResult(int cityId, long updateTime, long expireTime, ArrayList<Image> images) {
        this.cityId = cityId;
        this.updateTime = updateTime;
        this.expireTime = expireTime;
        this.images = images;
    }
}
