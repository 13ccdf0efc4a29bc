/*
 * Forwards a long press on a view to the AQI arc holder's long-click handling.
 */
package app.weather.ui;

import android.view.View;

import com.fenvaro.air.ui.AqiArcHolder;

public final class AqiArcLongClickHandler implements View.OnLongClickListener {
    public final AqiArcHolder holder;

    public AqiArcLongClickHandler(AqiArcHolder h) { holder = h; }

    @Override
    public boolean onLongClick(View v) {
        holder.handleLongClick();
        // The long press is not consumed, so normal click handling may still follow.
        return false;
    }
}
