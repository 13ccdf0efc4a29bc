/*
 * One click listener class serving several screens: the kind given at construction picks a branch,
 * and each branch casts target to the type it expects, so a mismatched pair throws
 * ClassCastException on tap. Kind 0 opens the trend screen from the current card, 1 backs out of
 * the current-weather screen, 2 starts the location search from the manage screen, 3 selects data
 * source 3 in the detail fragment, and any other kind resets the radar view.
 */
package app.home.holder;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.app06.base.ui.activity.ActivityLocationSearch;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherCurrentBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherManageBase;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;

import java.util.Objects;

import app.tree.CityManager;
import app.weather.launch.ActivityLauncher;
import datasource.WeatherDetailFragment;

public final class HeaderClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final  void onClick(View view) {
        switch (kind) {
            case 0:
                CurrentHolder currentHolder = (CurrentHolder) target;
                ActivityLauncher.startTrendWithAds(currentHolder.itemView.getContext(),4);
                return;
            case 1:
                ActivityWeatherCurrentBase activityWeatherCurrentBase = (ActivityWeatherCurrentBase) target;
                int i = ActivityWeatherCurrentBase.DEFAULT_ID;
                activityWeatherCurrentBase.onBackPressed();
                return;
            case 2:
                ActivityWeatherManageBase activityWeatherManageBase = (ActivityWeatherManageBase) target;
                String str = ActivityWeatherManageBase.SHARED_VIEW_START;
                Objects.requireNonNull(activityWeatherManageBase);
                // Caps saved cities at 10: with 10 or more a long toast is shown and nothing
                // opens; with 9, onDataLoaded runs and the search screen starts for a result with
                // request code 16.
                if (CityManager.getCities().size() >= 10) {
                    try {
                        Toast.makeText(activityWeatherManageBase, activityWeatherManageBase.getString(R.string.location_limit), Toast.LENGTH_LONG).show();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                activityWeatherManageBase.onDataLoaded();
                activityWeatherManageBase.startActivityForResult(new Intent(activityWeatherManageBase, ActivityLocationSearch.class), 16);
                return;
            case 3:
                WeatherDetailFragment weatherDetailFragment = (WeatherDetailFragment) target;
                weatherDetailFragment.datasource.newDataSource = 3;
                weatherDetailFragment.updateSelectedRadio(3);
                return;
            default:
                GoWeatherRadarLayout goWeatherRadarLayout = (GoWeatherRadarLayout) target;
                int i2 = GoWeatherRadarLayout.DEFAULT_LAYER_INDEX;
                goWeatherRadarLayout.resetLayerView();
                ((WebView) goWeatherRadarLayout.radarWebView).loadUrl("javascript:zoom_out();");
                return;
        }

    }

    public HeaderClickListener(Object obj, int i) {
        kind = i;
        target = obj;
    }
}
