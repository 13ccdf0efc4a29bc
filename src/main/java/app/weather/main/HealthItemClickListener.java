/*
 * Opens the detail panel of the health screen for the clicked HealthIndex. It does nothing until
 * the adapter's listener is set, and then expects that listener to be a SwitchableObserver whose
 * target is an ActivityWeatherHealth. The activity is marked as showing detail, and its detail
 * views get the item's title, icon and value. The list is then hidden and the detail view is
 * animated in.
 */
package app.weather.main;

import android.view.View;

import com.fenvaro.weather.app06.base.databinding.ActivityWeatherHealthBinding;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherHealth;

import app.common.SpringAnimator;
import app.weather.ui2.SwitchableObserver;

import model.HealthIndex;

public final class HealthItemClickListener implements View.OnClickListener {

    public final HealthAdapter.HealthViewHolder holder;
    public final HealthIndex item;

    public HealthItemClickListener(HealthAdapter.HealthViewHolder holder, int adapterPosition, HealthIndex item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        HealthAdapter.HealthViewHolder wet = holder;
        HealthIndex healthIndex = item;
        HealthAdapter.HealthItemListener listener = wet.adapter.listener;
        if (listener != null) {
            ActivityWeatherHealth activityWeatherHealth = ((ActivityWeatherHealth) ((SwitchableObserver) listener).target);
            // The flag records that the detail panel, not the list, is on screen.
            activityWeatherHealth.showingDetail = true;
            ((ActivityWeatherHealthBinding) activityWeatherHealth.viewBinding).tvLifeText.setText(healthIndex.title);
            ((ActivityWeatherHealthBinding) activityWeatherHealth.viewBinding).iconLife.setImageResource(healthIndex.iconRes);
            ((ActivityWeatherHealthBinding) activityWeatherHealth.viewBinding).tvLifeName.setText(healthIndex.value);
            ((ActivityWeatherHealthBinding) activityWeatherHealth.viewBinding).recyclerHealth.setVisibility(View.GONE);
            SpringAnimator.animateShow(((ActivityWeatherHealthBinding) activityWeatherHealth.viewBinding).viewHealthDetail);
        }
    }

}
