/*
 * Click handler for a tip value: for a DefaultItem it opens the wind forecast dialog with the
 * adapter's context wrapped in a weak reference, and for any other item it does nothing. The
 * context is reached through the holder's adapter at click time.
 */
package app.weather.adapter;

import android.content.Context;
import android.view.View;

import app.apod.DefaultItem;
import app.apod.Item;
import app.forecast.WindForecastDialog;

import java.lang.ref.WeakReference;

public class TipClickListener implements View.OnClickListener {
    public final HourlyTipAdapter.HourlyTipHolder holder;
    public final Item item;

    public TipClickListener(HourlyTipAdapter.HourlyTipHolder holder, Item item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (item instanceof DefaultItem) {
            WeakReference<Context> weakContext = new WeakReference<>(holder.adapter.context);
            WindForecastDialog.showWindFrom(weakContext, null, false);
        }
    }
}
