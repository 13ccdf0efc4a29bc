/*
 * Type 0 applies the window background of the alert activity from an Integer value. Any other type
 * loads health details for the observed city into the health activity. Depending on update flags,
 * it either requests an update and shows a spinner or shows the details at once. Separately, a
 * loaded bitmap is set on an image-view owner.
 */
package app.weather.ui2;

import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import app.weather.adapter.LocationListAdapter;
import app.apod.SkyData;
import app.tree.CityEntry;
import app.image.ImageLoader;

import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherAlert;
import com.fenvaro.weather.base.databinding.ActivityWeatherHealthBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherHealthBase;
import com.tencent.shadow.core.runtime.ShadowActivity;

public final class MultiTargetListener implements Observer, LocationListAdapter.LocationListener2, ImageLoader.Callback {
  public final int type;
  public final Object owner;

  public MultiTargetListener(Object owner, int type) {
    this.type = type;
    this.owner = owner;
  }

  @Override
  public final void onBitmapLoaded(Bitmap bitmap) {
    AppCompatImageView appCompatImageView = (AppCompatImageView)this.owner;
    if (bitmap != null)
      appCompatImageView.setImageBitmap(bitmap);
  }

  @Override
  public final void onChanged(Object value) {
    switch (this.type) {
      case 0: {
        ShadowActivity activity = (ActivityWeatherAlert)this.owner;
        // A null value would throw NullPointerException when unboxed below.
        Integer backgroundRes = (Integer)value;
        // -1 means no background resource
        if (backgroundRes.intValue() != -1)
          activity.getWindow().setBackgroundDrawableResource(backgroundRes);
        return;
      }
      default:
        break;
    }
    // Reached for every type other than 0.
    ActivityWeatherHealthBase activityWeatherHealthBase = (ActivityWeatherHealthBase)this.owner;
    CityEntry cityEntry = (CityEntry)value;
    if (cityEntry != null) {
      SkyData skyData = new SkyData();
      skyData.load(cityEntry.city.id);
      CityEntry detailEntry = skyData.getCity();
      // If the loaded sky data yields no city, the screen is left unchanged.
      if (detailEntry != null) {
        int updateFlags = detailEntry.getUpdateFlags(16);
        // Nonzero flags mean an update is requested first. Zero means the current details are
        // shown directly.
        if (updateFlags != 0) {
          // The listener is created and registered only once, and later changes reuse it.
          if (activityWeatherHealthBase.updateListener == null) {
            activityWeatherHealthBase.updateListener = activityWeatherHealthBase.new UpdateListener(detailEntry);
            detailEntry.addUpdateListener(activityWeatherHealthBase.updateListener);
          }
          // The progress bar is shown and the list hidden while the requested update is pending.
          detailEntry.requestUpdate(updateFlags);
          ((ActivityWeatherHealthBaseBinding)activityWeatherHealthBase.viewBinding).progressBar.setVisibility(View.VISIBLE);
          ((ActivityWeatherHealthBaseBinding)activityWeatherHealthBase.viewBinding).recyclerHealth.setVisibility(View.GONE);
        } else {
          activityWeatherHealthBase.showHealthDetail(detailEntry);
        }
      }
    }
  }
}
