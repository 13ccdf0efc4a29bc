/*
 * Reacts to two kinds of callbacks, and the owner's type depends on which one fires. When a bitmap
 * is loaded, the owner is used as an image view. When the observed city changes, the owner is used
 * as the AQI activity, and a new AQI fragment for that city is swapped into its container. Pairing
 * an owner with the wrong callback throws ClassCastException.
 */
package app.weather.ui2;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import cn.thonor.ctshttqyg.R;

import app.weather.ui.BaseAqiFragment;
import app.tree.CityEntry;
import app.weather.dialog.LoadingDialog;
import app.image.ImageLoader;

import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherAqi;

public final class AqiFragmentListener implements Observer, LoadingDialog.LoadingCallback, ImageLoader.Callback {
  public final Object owner;

  public AqiFragmentListener(Object owner) {
    this.owner = owner;
  }

  @Override
  public final void onBitmapLoaded(Bitmap bitmap) {
    AppCompatImageView appCompatImageView = (AppCompatImageView)this.owner;
    // A null bitmap leaves the image view's current picture in place.
    if (bitmap != null)
      appCompatImageView.setImageBitmap(bitmap);
  }

  @Override
  public final void onChanged(Object value) {
    ActivityWeatherAqi activityWeatherAqi = (ActivityWeatherAqi)this.owner;
    CityEntry cityEntry = (CityEntry)value;
    // A null entry leaves the current fragment on screen.
    if (cityEntry != null) {
      int cityId = cityEntry.city.id;
      BaseAqiFragment baseAqiFragment = new BaseAqiFragment();
      Bundle bundle = new Bundle();
      bundle.putInt("CITY_ID", cityId);
      baseAqiFragment.setArguments(bundle);
      // A fragment built just above is not yet added, so this branch runs for every non-null
      // entry.
      if (!baseAqiFragment.isAdded()) {
        FragmentManager fragmentManager = activityWeatherAqi.getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Replace removes whatever fragment is in the container, so only one AQI fragment is shown
        // at a time.
        transaction.replace(R.id.fragment_aqi, baseAqiFragment, null);
        // Unlike commit(), this does not throw if the activity has already saved its state, but
        // the change may then be lost on restore.
        transaction.commitAllowingStateLoss();
      }
    }
  }
}
