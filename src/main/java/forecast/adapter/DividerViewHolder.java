/*
 * Wraps a divider row for the forecast list; its constructor runs the divider binding over the
 * view but keeps no reference.
 */
package forecast.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.base.databinding.LayoutDailyPagerContentDividerBinding;

public final class DividerViewHolder extends RecyclerView.ViewHolder {
    public DividerViewHolder(View itemView) {
        super(itemView);
        LayoutDailyPagerContentDividerBinding.bind(itemView);
    }
}
