/*
 * Routes three unrelated callbacks through one class, where the mode and the type of the target
 * decide what each callback does. onChanged either applies a window background resource to an
 * ActivityWeatherEarthquake (mode 0) or, for any other mode, refills the news adapter of an
 * ActivityMsnNewsBase with null entries mixed in. onBitmapLoaded shows a bitmap on an
 * AppCompatImageView, and execute asks a ReloadHolder's reloader to reload. The target must match
 * the callback that fires, or the cast throws ClassCastException.
 */
package app.weather.ui2;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherEarthquake;
import com.fenvaro.weather.base.databinding.ActivityMsnNewsBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityMsnNewsBase;

import app.weather.adapter.NewsListAdapter;
import app.ui.listeners.NewsLoadFinishTask;
import app.image.ImageLoader;
import reload.ReloadHolder;
import ye.TaskExecutor;

import java.util.ArrayList;
import java.util.Objects;

public final class ActivityCallbackAdapter implements
        Observer,
        ImageLoader.Callback,
        TaskExecutor.Task {

    public final int mode;
    public final Object target;

    public ActivityCallbackAdapter(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        switch (mode) {
            case 0:
                ActivityWeatherEarthquake earthquakeActivity = (ActivityWeatherEarthquake) target;
                int res = (int) o;
                // A value of -1 leaves the window background unchanged.
                if (res != -1) {
                    earthquakeActivity.getWindow().setBackgroundDrawableResource(res);
                }
                break;
            default:
                ActivityMsnNewsBase newsActivity = (ActivityMsnNewsBase) target;
                ArrayList items = (ArrayList) o;
                NewsListAdapter adapter = newsActivity.newsAdapter;
                Objects.requireNonNull(adapter);
                // The copy keeps the inserted nulls out of the observed list.
                ArrayList list = new ArrayList<>(items);
                adapter.showAll = true;
                adapter.newsItems.clear();
                // The null count comes from the size before any insert. Each inserted null shifts
                // later items right, so each position adds j. With 25 items, maxCount 10 and
                // adInterval 3, nulls go in at 3 and then at 10 + 3 + 1 = 14.
                int i = list.size() / adapter.maxCount;
                for (int j = 0; j < i; j++) {
                    int offset = adapter.adInterval + j;
                    int ret = adapter.maxCount * j + offset;
                    if (ret < list.size()) {
                        list.add(ret, null);
                    }
                }
                adapter.newsItems.addAll(list);
                adapter.notifyDataSetChanged();
                ((ActivityMsnNewsBaseBinding) newsActivity.binding).recyclerNews
                        .postDelayed(new NewsLoadFinishTask(newsActivity), 1500);
                break;
        }
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        AppCompatImageView imageView = (AppCompatImageView) target;
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public final Object execute() {
        ReloadHolder holder = (ReloadHolder) target;
        holder.reloader.reload();
        return null;
    }
}
