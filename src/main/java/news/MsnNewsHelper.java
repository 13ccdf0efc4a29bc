package news;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.common.AppExecutors;
import app.news.NewsItem;

import com.google.gson.Gson;

import fenvaro.lib.weather.ui_helper.api.json._JsonMsmNews;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import observers.SettingsObserver;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app-wide news list. Each load() fetches the next page of the news feed (the first page on
 * the first call) on a worker thread and appends its stories; newsLiveData then carries the whole
 * list so far. weatherLiveData is the app's weather background, which the news screen follows.
 */
public final class MsnNewsHelper {
    private static final String TAG = "MsnNewsHelper";

    /**
     * The first page of the weather news feed for a market such as "en-us".
     */
    public static final String FIRST_PAGE_URL = "https://assets.msn.com/service/news/feed/pages/weblayout?market=%s&query=weather";

    public final MutableLiveData<ArrayList<NewsItem>> newsLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> weatherLiveData = SettingsObserver.liveData;

    private final ArrayList<NewsItem> items = new ArrayList<>();
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();
    private String nextPageUrl;
    private boolean loading;
    private boolean lastPage;

    /**
     * Starts fetching the next page unless a fetch is running or the feed has no more pages.
     */
    public synchronized void load() {
        if (loading || lastPage) {
            return;
        }
        loading = true;
        String url = nextPageUrl != null ? nextPageUrl : String.format(FIRST_PAGE_URL, market());
        AppExecutors.getInstance().fixedExecutor.execute(() -> fetch(url));
    }

    private static String market() {
        Locale locale = Locale.getDefault();
        String country = locale.getCountry();
        return (country.isEmpty() ? locale.getLanguage() : locale.getLanguage() + "-" + country).toLowerCase(Locale.US);
    }

    private void fetch(String url) {
        _JsonMsmNews page = null;
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (response.isSuccessful() && body != null) {
                page = gson.fromJson(body.string(), _JsonMsmNews.class);
            } else {
                Log.w(TAG, "news page failed: HTTP " + response.code());
            }
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "news page failed", e);
        }
        ArrayList<NewsItem> snapshot;
        synchronized (this) {
            loading = false;
            if (page == null) {
                return;
            }
            if (page.subCards != null) {
                for (_JsonMsmNews.SubCards card : page.subCards) {
                    if (card != null && card.title != null) {
                        items.add(toItem(card));
                    }
                }
            }
            nextPageUrl = page.nextPageUrl;
            lastPage = nextPageUrl == null || nextPageUrl.isEmpty();
            snapshot = new ArrayList<>(items);
        }
        newsLiveData.postValue(snapshot);
    }

    private static NewsItem toItem(_JsonMsmNews.SubCards card) {
        String imageUrl = card.images != null && !card.images.isEmpty() && card.images.get(0) != null ? card.images.get(0).url : null;
        String source = card.provider != null ? card.provider.name : null;
        String iconUrl = card.provider != null ? card.provider.logoUrl : null;
        return new NewsItem(card.title, card.abstract_, source, imageUrl, iconUrl, card.url);
    }
}
