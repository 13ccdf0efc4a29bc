package app.weather.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.weather.plugin.PluginBridge;

/**
 * Pull to refresh on the air quality page: asks the host to reload the shown city's data. The
 * fragment's city listener stops the spinner when the data arrives.
 */
public final class AqiRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final BaseAqiMainFragment fragment;

    public AqiRefreshListener(BaseAqiMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        PluginBridge.provider.onRefreshingData(fragment.cityId);
    }
}
