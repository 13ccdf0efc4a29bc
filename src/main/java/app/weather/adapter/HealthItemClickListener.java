/*
 * Opens the detail panel of the health screen when a health item is tapped. onClick reads the
 * listener from the adapter that owns the holder; if one is set, it must be a MultiCallback whose
 * target is an ActivityWeatherHealthBase, or the casts fail. The item's title, icon and
 * description are copied into the detail views, the item list is hidden, the detail panel is
 * animated in and a banner ad load is requested.
 */
package app.weather.adapter;

import android.view.View;

import com.fenvaro.weather.base.databinding.ActivityWeatherHealthBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherHealthBase;

import model.HealthIndex;
import app.common.SpringAnimator;
import app.weather.ui2.MultiCallback;

public final class HealthItemClickListener implements View.OnClickListener {
    public final HealthCardAdapter.HealthViewHolder holder;
    public final HealthIndex item;

    public HealthItemClickListener(HealthCardAdapter.HealthViewHolder healthViewHolder, int position, HealthIndex healthIndex) {
        this.holder = healthViewHolder;
        this.item = healthIndex;
    }

    @Override
    public void onClick(View view) {
        HealthCardAdapter.HealthViewHolder healthViewHolder = this.holder;
        HealthIndex healthIndex = this.item;
        // Read at click time, so a listener assigned after binding still takes effect; with none
        // set the click does nothing.
        HealthCardAdapter.HealthItemListener healthItemListener = healthViewHolder.getAdapter().listener;
        if (healthItemListener != null) {
            ActivityWeatherHealthBase activityWeatherHealthBase = (ActivityWeatherHealthBase) ((MultiCallback) healthItemListener).target;
            activityWeatherHealthBase.isDetailShowing = true;
            ((ActivityWeatherHealthBaseBinding) ((BaseActivity) activityWeatherHealthBase).viewBinding).tvLifeText.setText(healthIndex.title);
            ((ActivityWeatherHealthBaseBinding) ((BaseActivity) activityWeatherHealthBase).viewBinding).iconLife.setImageResource(healthIndex.iconResId);
            ((ActivityWeatherHealthBaseBinding) ((BaseActivity) activityWeatherHealthBase).viewBinding).tvLifeName.setText(healthIndex.description);
            ((ActivityWeatherHealthBaseBinding) ((BaseActivity) activityWeatherHealthBase).viewBinding).recyclerHealth.setVisibility(View.GONE);
            SpringAnimator.animateShow(((ActivityWeatherHealthBaseBinding) ((BaseActivity) activityWeatherHealthBase).viewBinding).viewHealthDetail);
            ((BaseActivity) activityWeatherHealthBase).loadBannerAdWithFallback();
        }
    }
}
