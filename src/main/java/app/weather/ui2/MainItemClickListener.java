/*
 * Handles taps on the main screen's popup menu by position. Position 0 asks for a new location
 * fix. Position 1 opens the moon phase screen for the city on the current pager page. Any other
 * position opens settings through the ad-aware launcher. For the moon phase path, the city's
 * latitude, longitude and time zone and the sun event's time come from the current page's sky
 * data.
 */
package app.weather.ui2;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import model.CityData;
import model.HourlyWeather;
import app.apod.SkyData;
import app.common.AppPreferences;
import app.tree.CityEntry;
import app.weather.pager.PagerIntentAdListener;
import app.weather.pager.WeatherMainPagerItem;
import app.weather.launch.ActivityLauncher;

import com.fenvaro.jpweatherinfo.moon_phase.MoonPhaseActivity;
import com.fenvaro.promotion.ads.helper.AdsHelper;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherMain;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherSettings;
import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.base.ui.BaseActivity;

import java.util.HashMap;
import java.util.Objects;

public final class MainItemClickListener implements AdapterView.OnItemClickListener {
   public final ActivityWeatherMain activity;

   public MainItemClickListener(ActivityWeatherMain activity) {
      this.activity = activity;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      ActivityWeatherMain mainActivity = this.activity;
      HashMap alarmMap = ActivityWeatherMain.showAlarmMap;
      Objects.requireNonNull(mainActivity);
      // The popup is not dismissed here; it stays open until MultiCallback receives the location
      // result and dismisses it.
      if (position == 0) {
         // Marks the fix as user-requested, so MultiCallback shows a toast and closes the menu
         // when the result arrives; MultiCallback then resets the flag.
         mainActivity.userRequestedLocation = true;
         ((BaseActivity)mainActivity).startLocation(true);
      } else if (position == 1) {
         // The popup is dismissed before the checks below, so it closes even when nothing opens.
         mainActivity.popupMenu.dismiss();
         WeatherMainPagerItem pagerItem = mainActivity.pagerAdapter.getPageAt(mainActivity.currentIndex);
         // If any link in the chain is missing (the page, its sky data, the city or the sun
         // event), the tap ends silently.
         if (pagerItem != null) {
            SkyData background = pagerItem.background;
            if (background != null) {
               CityEntry almanac = background.getCity();
               if (almanac != null) {
                  HourlyWeather sunEvent = pagerItem.background.getSun();
                  if (sunEvent != null) {
                     CityData cityData = almanac.cityData;
                     // The page's own activity reference supplies the context for both building
                     // and starting the intent.
                     Context context = (Context)pagerItem.activityRef.get();
                     Intent actionIntent = MoonPhaseActivity.getActionIntent(context, cityData.latitude, cityData.longitude, sunEvent.time, cityData.timeZone);
                     // VIP and pro users open the screen directly. Others go through an ad, and
                     // the intent starts at once only when no ad is loaded; otherwise
                     // PagerIntentAdListener receives it.
                     if (!AppPreferences.isVip()) {
                        if (AppPreferences.isWeatherPro()) {
                           ((Context)pagerItem.activityRef.get()).startActivity(actionIntent);
                        } else {
                           AdsHelper adsHelper = AdsHelper.getInstance(ApplicationWeatherBase.getInstance());
                           if (adsHelper.isInterstitialAdsLoaded()) {
                              adsHelper.showInterstitialAds(pagerItem.activityRef.get(), "", new PagerIntentAdListener(pagerItem, actionIntent));
                           } else {
                              ((Context)pagerItem.activityRef.get()).startActivity(actionIntent);
                           }
                        }
                     } else {
                        ((Context)pagerItem.activityRef.get()).startActivity(actionIntent);
                     }
                  }
               }
            }
         }
      } else {
         mainActivity.popupMenu.dismiss();
         // Every position above 1 ends here, not only position 2.
         ActivityLauncher.startActivityWithAds(mainActivity, ActivityWeatherSettings.class);
      }
   }
}
