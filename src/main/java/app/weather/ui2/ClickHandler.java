/*
 * Uses one click listener class for four screens and picks the action by `type`. Type 0 opens the
 * health screen from the current-weather activity through the ad-aware launcher. Type 1 closes the
 * Mars screen. Type 2 applies the chosen data source and closes the screen. Any other value
 * selects source 2 in the hourly-detail fragment. The owner must be the class cast for its type,
 * or a ClassCastException is thrown on click.
 */
package app.weather.ui2;

import android.view.View;

import androidx.activity.ComponentActivity;

import analytics.AnalyticsTracker;
import app.tree.CityManager;
import app.weather.launch.ActivityLauncher;

import com.fenvaro.promotion.ads.helper.AdsHelper;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherCurrent;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherHealth;
import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.base.ui.activity.ActivityMarsNow;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceBase;
import com.fenvaro.weather.base.ui.datasource.DatasourceHourlyDetailFragment;

public final class ClickHandler implements View.OnClickListener {
  public final int type;

  public final Object owner;

  public ClickHandler(Object owner, int type) {
    this.type = type;
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    switch (this.type) {
      case 0: {
        ActivityWeatherCurrent activityWeatherCurrent = (ActivityWeatherCurrent)this.owner;
        ActivityLauncher.startActivityWithAds(activityWeatherCurrent, ActivityWeatherHealth.class);
        return;
      }
      case 1: {
        ActivityMarsNow activityMarsNow = (ActivityMarsNow)this.owner;
        activityMarsNow.onBackPressed();
        return;
      }
      case 2: {
        ActivitySwitchDatasourceBase activity = (ActivitySwitchDatasourceBase)this.owner;
        int selectedSource = activity.selectedSource;
        // -1 means no choice was made. A choice equal to the current source is ignored, so saving,
        // refreshing, tracking and the interstitial run only on a real change. For example, with
        // sourceId 1 and selectedSource 3, the value 3 is saved.
        if (selectedSource != -1 && selectedSource != activity.sourceId) {
          CityManager.sourcePreference.save(selectedSource);
          CityManager.refreshAll();
          AnalyticsTracker.track(12);
          AdsHelper.getInstance(ApplicationWeatherBase.getInstance()).showInterstitialAd(activity);
        }
        ((ComponentActivity)activity).onBackPressed();
        return;
      }
      default: {
        DatasourceHourlyDetailFragment fragment = (DatasourceHourlyDetailFragment)this.owner;
        // The activity's field is set before selectDataSource is called, and both use the same
        // value, 2.
        fragment.activity.newDataSource = 2;
        fragment.selectDataSource(2);
        return;
      }
    }
  }
}
