/*
 * Animates one city row's AQI display, called once per animation frame. Each frame scales the
 * target AQI by the animated fraction, so the bar, its level colour and the number all count up
 * from 0. The level text appears only on the last frame.
 */
package app.air.ui;

import android.animation.ValueAnimator;
import android.view.View;

import airutil.AirUtils;

import java.util.Objects;

public final class AqiProgressUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final CityAqiAdapter.CityViewHolder holder;
    public final int targetValue;

    public AqiProgressUpdater(CityAqiAdapter.CityViewHolder holder, int targetValue) {
        this.holder = holder;
        this.targetValue = targetValue;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        CityAqiAdapter.CityViewHolder holder = this.holder;
        int value = this.targetValue;
        Objects.requireNonNull(holder);
        float fraction = animation.getAnimatedFraction();
        // The cast truncates the scaled value: a target of 120 at fraction 0.5 gives 60, and at
        // 0.26 gives 31.
        int newProgress = (int) (value * fraction);
        int color = holder.progressLine.getResources().getColor(AirUtils.getLevelColor(newProgress, 0));
        holder.progressLine.setReachedBarColor(color);
        holder.progressLine.setProgress(newProgress);
        holder.aqiValue.setText(String.valueOf(newProgress));
        // The description uses the full target rather than the scaled value, so it names the final
        // level and not an intermediate one.
        if (fraction == 1.f) {
            holder.aqiMean.setText(AirUtils.getLevelDesc(value, 0));
            holder.aqiMean.setVisibility(View.VISIBLE);
        }
    }
}
