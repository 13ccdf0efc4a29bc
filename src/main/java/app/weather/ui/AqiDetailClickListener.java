package app.weather.ui;

import android.view.View;

import com.fenvaro.air.ui.AqiDetailHolder;

import airutil.AirUtils;
import model.CityAirItem;

import java.lang.ref.WeakReference;

/**
 * A pollutant row of the air quality card opens the explanation of its reading.
 */
public final class AqiDetailClickListener implements View.OnClickListener {
    public final AqiDetailHolder holder;
    public final CityAirItem item;

    public AqiDetailClickListener(AqiDetailHolder holder, CityAirItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        AirUtils.showDialog(new WeakReference<>(holder.getContext()), item.pollutantType, item.value);
    }
}
