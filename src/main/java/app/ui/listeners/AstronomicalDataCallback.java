/*
 * Links three asynchronous sources to their consumers. A boolean change can reload astronomy data
 * on the activity. Rows from a database cursor become dropped-event records in the event store. A
 * loaded bitmap is shown in an image view.
 */
package app.ui.listeners;

import android.database.Cursor;
import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import app.apod.ApodEntry;
import com.google.android.datatransport.Encoding;

import app.events.HourlyChartUiUpdater;
import app.image.ImageLoader;
import app.metrics.LogEventDropped;

import com.fenvaro.weather.base.ui.activity.ActivityTodayAstronomicalBase;

import java.util.Objects;

import net.fenvaro.android.xmlparser.activity.ExitRateActivity;

/**
 * Three roles, each casting target to a different type: the activity for onChanged, the event store for
 * apply, and an image view for onBitmapLoaded.
 */
public final class AstronomicalDataCallback implements Observer, HourlyChartUiUpdater.Operation, ImageLoader.Callback {
    public final Object target;

    @Override
    public final void onChanged(Object obj) {
        ActivityTodayAstronomicalBase activity = (ActivityTodayAstronomicalBase) target;
        Boolean downloaded = (Boolean) obj;
        ApodEntry cached = ActivityTodayAstronomicalBase.cachedAstronomy;
        // Throws NullPointerException here if target is null, before the flag is even checked.
        Objects.requireNonNull(activity);
        // Only a non-null TRUE triggers loadAstronomy. Null and false are both ignored, so
        // repeated false values never reload.
        if (downloaded != null && downloaded) {
            activity.loadAstronomy();
        }
    }

    public AstronomicalDataCallback(Object target) {
        this.target = target;
        
    }

    @Override
    public final Object apply(Object row) {
        HourlyChartUiUpdater store = (HourlyChartUiUpdater) target;
        Cursor cursor = (Cursor) row;
        Encoding codec = HourlyChartUiUpdater.ENCODING;
        Objects.requireNonNull(store);
        // Each row holds a dropped-event count and its log source
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String string = cursor.getString(1);
            // Example: a row holding 7 and some source string records 7 dropped events for that
            // source.
            store.recordDroppedEvent(count, LogEventDropped.Reason.MAX_RETRIES_REACHED, string);
        }
        return null;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        AppCompatImageView imageView = (AppCompatImageView) target;
        int index = ExitRateActivity.defaultIndex;
        // A null bitmap leaves whatever image the view already shows.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
        
    }
}
