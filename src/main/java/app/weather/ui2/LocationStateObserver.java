/*
 * One target field plays several roles. As an image loader callback, the target is an ImageAdapter
 * view holder that receives the loaded bitmap. As an observer, type 0 sets the location search
 * window background from a resource id. Any other type drives the locate buttons of the weather
 * manage screen from a status code: the buttons spin while locating, then stop with a toast on
 * failure or success. The target's class must match the role and type in use.
 */
package app.weather.ui2;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import cn.thonor.ctshttqyg.R;

import analytics.AnalyticsTracker;
import app.common.AppExecutors;
import app.gallery.ImageAdapter;
import app.image.ImageLoader;
import app.weather.tasks.DialogRunnable;

import com.fenvaro.weather.app06.base.ui.activity.ActivityLocationSearch;
import com.fenvaro.weather.base.databinding.ActivityWeatherManageBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherManageBase;

public final class LocationStateObserver implements Observer, ImageLoader.Callback {
    public final Object target;
    public final int type;

    public LocationStateObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        ImageAdapter.ViewHolder holder = (ImageAdapter.ViewHolder) target;
        // A null bitmap keeps whatever image the holder already shows.
        if (bitmap != null) {
            holder.imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onChanged(Object o) {
        switch (type) {
            case 0:
                ActivityLocationSearch search = (ActivityLocationSearch) target;
                Integer value = (Integer) o;
                // -1 leaves the background unchanged.
                if (value.intValue() != -1) {
                    search.getWindow().setBackgroundDrawableResource(value);
                }
                break;
            default:
                ActivityWeatherManageBase activity = (ActivityWeatherManageBase) target;
                Integer integer2 = (Integer) o;
                // 1: locating, 4: locating failed, 3: located
                if (integer2.intValue() == 1) {
                    // Only buttons that are currently visible start the shared locate animation.
                    if (((ActivityWeatherManageBaseBinding) activity.binding).locateBtn.getVisibility() == View.VISIBLE) {
                        ((ActivityWeatherManageBaseBinding) activity.binding).locateBtn.startAnimation(activity.locateAnimation);
                    }
                    if (((ActivityWeatherManageBaseBinding) activity.binding).locationBtn.getVisibility() == View.VISIBLE) {
                        ((ActivityWeatherManageBaseBinding) activity.binding).locationBtn.startAnimation(activity.locateAnimation);
                    }
                } else if (integer2.intValue() == 4) {
                    // Failure clears both animations and resets locating, so a later success shows
                    // no toast unless locating is set again.
                    Toast.makeText(activity, activity.getString(R.string.locating_failed), Toast.LENGTH_SHORT).show();
                    ((ActivityWeatherManageBaseBinding) activity.binding).locateBtn.clearAnimation();
                    ((ActivityWeatherManageBaseBinding) activity.binding).locationBtn.clearAnimation();
                    activity.locating = false;
                } else if (integer2.intValue() == 3) {
                    AnalyticsTracker.onLocated();
                    ((ActivityWeatherManageBaseBinding) activity.binding).locateBtn.clearAnimation();
                    ((ActivityWeatherManageBaseBinding) activity.binding).locationBtn.clearAnimation();
                    // The success toast appears only while locating is set; otherwise the
                    // result is silent.
                    if (activity.locating) {
                        Toast.makeText(activity, activity.getString(R.string.co_locating_success), Toast.LENGTH_SHORT).show();
                        activity.locating = false;
                    }
                    // The dialog task runs on the fixed executor after every success, whether or
                    // not the toast was shown. Status codes other than 1, 3 and 4 do nothing.
                    AppExecutors.getInstance().fixedExecutor.execute(new DialogRunnable(activity, 2));
                }
                break;
        }
    }
}
