package analytics;

import android.content.Intent;

/**
 * A screen that follows the city list: routed intents, load-more requests and city changes reach
 * it through AnalyticsTracker.listeners.
 */
public interface RefreshListener {
    void handleIntent(Intent intent, boolean fromStation);

    void onLoadMore();

    void onCityChanged(int cityId);

    void onCityRemoved(int cityId);
}
