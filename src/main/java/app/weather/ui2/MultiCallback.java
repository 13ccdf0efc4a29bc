/*
 * One class serves five callback interfaces, and the target object plus the kind chosen at
 * construction decide what each call means. onChanged has two branches: kind 0 reads the value as
 * a location status for the main activity, and any other kind reads it as a selected city for the
 * radar screen. Each of the other three methods casts the target to one fixed type: an image view,
 * a datasource fragment, or a scheduled future. Each instance must be built with the target type
 * that the method it receives expects, or the cast throws.
 */
package app.weather.ui2;

import android.graphics.Bitmap;
import android.os.Build;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import cn.thonor.ctshttqyg.R;

import app.weather.adapter.HealthCardAdapter;
import app.weather.adapter.PopupMenuAdapter;
import app.image.ImageLoader;
import analytics.AnalyticsTracker;
import app.config.RadarProviders;
import app.common.AppPreferences;
import app.tree.CityEntry;
import app.tree.CityManager;
import ra.CancelCallback;
import ra.FutureHandle;

import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherMain;
import com.fenvaro.weather.base.databinding.ActivityWeatherRadarBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherRadarBase;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase;
import com.fenvaro.weather.base.ui.datasource.DatasourceHourlyDetailFragment;

import net.fenvaro.android.xmlparser.widget.dialog.PromotionDialog;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ScheduledFuture;

public final class MultiCallback implements Observer, HealthCardAdapter.HealthItemListener, ActivitySwitchDatasourceDetailBase.ItemClickListener, CancelCallback, ImageLoader.Callback {
   public final Object target;
   public final int kind;

   public MultiCallback(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onChanged(Object value) {
      switch (this.kind) {
         case 0:
            ActivityWeatherMain mainActivity = (ActivityWeatherMain)this.target;
            // The value is unboxed in the comparisons below, so this observer needs a non-null
            // status.
            Integer status = (Integer)value;
            HashMap alarmMap = ActivityWeatherMain.showAlarmMap;
            Objects.requireNonNull(mainActivity);
            // Status 3 takes the success path: listeners are told the location changed, and the
            // activity reloads its city list from CityManager.
            if (status == 3) {
               AnalyticsTracker.notifyLocationChanged();
               mainActivity.updateCities(CityManager.getCities());
               // Feedback appears only when the fix came from the menu's position 0. A null popup
               // adapter skips just the adapter message; the toast still shows.
               if (mainActivity.userRequestedLocation) {
                  Toast.makeText(mainActivity, ((BaseActivity)mainActivity).getResources().getString(R.string.co_locating_success), Toast.LENGTH_SHORT).show();
                  PopupMenuAdapter menuAdapter = mainActivity.popupAdapter;
                  if (menuAdapter != null) {
                     menuAdapter.showMessage(((BaseActivity)mainActivity).getResources().getString(R.string.co_locating_success));
                  }

                  mainActivity.popupMenu.dismiss();
               }

               // The flag is reset after both success and failure, so a later automatic update
               // shows no message.
               mainActivity.userRequestedLocation = false;
            } else if (status == 4) {
               if (mainActivity.userRequestedLocation) {
                  Toast.makeText(mainActivity, ((BaseActivity)mainActivity).getResources().getString(R.string.locating_failed), Toast.LENGTH_SHORT).show();
                  PopupMenuAdapter menuAdapter = mainActivity.popupAdapter;
                  if (menuAdapter != null) {
                     menuAdapter.showMessage(((BaseActivity)mainActivity).getResources().getString(R.string.locating_failed));
                  }

                  mainActivity.popupMenu.dismiss();
               }

               mainActivity.userRequestedLocation = false;
            } else {
               // Status 1 only starts the popup's locating display and leaves the flag set. Any
               // other status is ignored.
               if (status == 1) {
                  PopupMenuAdapter menuAdapter = mainActivity.popupAdapter;
                  if (menuAdapter != null) {
                     menuAdapter.startLocating();
                  }
               }

            }
            break;
         default:
            ActivityWeatherRadarBase radarActivity = (ActivityWeatherRadarBase)this.target;
            CityEntry entry = (CityEntry)value;
            int defaultValue = ActivityWeatherRadarBase.DEFAULT_VALUE;
            Objects.requireNonNull(radarActivity);
            // API 23 and lower use legacyRadar; newer versions use radar. Both paths handle a null
            // entry the same way.
            if (Build.VERSION.SDK_INT <= 23) {
               // A null entry falls back to the city saved as current in preferences. If that city
               // is not found, the radar is left unchanged.
               if (entry == null) {
                  CityEntry currentEntry = CityManager.getCity(AppPreferences.getCurrentCityId());
                  if (currentEntry != null) {
                     RadarProviders.legacyRadar.showCity(((ActivityWeatherRadarBaseBinding)radarActivity.viewBinding).radarLayout, currentEntry.cityData.cityId);
                  }
               } else {
                  RadarProviders.legacyRadar.showCity(((ActivityWeatherRadarBaseBinding)radarActivity.viewBinding).radarLayout, entry.cityData.cityId);
               }
            } else if (entry == null) {
               CityEntry currentEntry = CityManager.getCity(AppPreferences.getCurrentCityId());
               if (currentEntry != null) {
                  RadarProviders.radar.showCity(((ActivityWeatherRadarBaseBinding)radarActivity.viewBinding).radarLayout, currentEntry.cityData.cityId);
               }
            } else {
               RadarProviders.radar.showCity(((ActivityWeatherRadarBaseBinding)radarActivity.viewBinding).radarLayout, entry.cityData.cityId);
            }
      }
   }

   @Override
   public final void onBitmapLoaded(Bitmap bitmap) {
      AppCompatImageView imageView = (AppCompatImageView)this.target;
      String tag = PromotionDialog.TAG;
      // A null bitmap leaves the image view's current image in place.
      if (bitmap != null) {
         imageView.setImageBitmap(bitmap);
      }
   }

   @Override
   public final void onItemClick2() {
      DatasourceHourlyDetailFragment fragment = (DatasourceHourlyDetailFragment)this.target;
      // Forwards the item click to wbLayout, so that view's own click listener does the work.
      fragment.binding.wbLayout.callOnClick();
   }

   @Override
   public final void cancelFuture(FutureHandle handle) {
      ScheduledFuture future = (ScheduledFuture)this.target;
      // cancel(false) stops runs that have not started but lets a run already in progress finish.
      future.cancel(false);
   }
}
