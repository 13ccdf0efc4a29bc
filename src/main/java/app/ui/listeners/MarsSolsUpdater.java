/*
 * Puts parsed Mars weather into the daily list. It replaces the adapter's sols with those from the
 * bean, refreshes the list, and only then reveals the daily button.
 */
package app.ui.listeners;

import android.view.View;

import com.fenvaro.weather.base.databinding.ActivityMarsNowBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityMarsNow;
import com.fenvaro.weather.view.mars.MarsWeaBean;

import mars.MarsDayAdapter;

import java.util.List;

public final class MarsSolsUpdater implements Runnable {
    public final ActivityMarsNow activity;
    public final MarsWeaBean bean;

    @Override
    public final void run() {
        ActivityMarsNow activity = this.activity;
        MarsWeaBean bean = this.bean;
        MarsDayAdapter marsDayAdapter = activity.marsDailyAdapter;
        // addAll throws NullPointerException if getSols returns null.
        List<MarsWeaBean.SolsDTO> sols = bean.getSols();
        // Clear then addAll keeps the adapter's own list instance, and notifyDataSetChanged must
        // follow for the list to redraw.
        marsDayAdapter.sols.clear();
        marsDayAdapter.sols.addAll(sols);
        marsDayAdapter.notifyDataSetChanged();
        ((ActivityMarsNowBinding) ((BaseActivity) activity).viewBinding).btnDaily.setVisibility(View.VISIBLE);
    }

    public MarsSolsUpdater(ActivityMarsNow activity, MarsWeaBean bean) {
        this.activity = activity;
        this.bean = bean;
    }
}
