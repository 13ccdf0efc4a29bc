/*
 * Shows hourly detail entries as rows of icon, title, value and unit. After filling the views,
 * each bind posts an ActionRunnable with action 0 to the value layout. That runnable caps the
 * value text's width at the layout's width minus the unit's width, so value and unit fit side by
 * side.
 */
package app.weather.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.apod.Item;
import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.base.databinding.BaseLayoutDaliyHourlyDetailItem1Binding;

import java.util.ArrayList;

public final class HourlyDetailAdapter extends RecyclerView.Adapter {

    public final ArrayList items;
    public final Context context;

    public HourlyDetailAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList();
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HourlyDetailHolder(LayoutInflater.from(context).inflate(R.layout.base_layout_daliy_hourly_detail_item_1, parent, false));
    }

    @Override
    public final void onBindViewHolder(final @NonNull RecyclerView.ViewHolder holder,
                                       final int position) {
        HourlyDetailHolder hourlyDetailHolder = (HourlyDetailHolder) holder;
        Item item = (Item) hourlyDetailHolder.adapter.items.get(position);
        if (item != null) {
            // code is passed to setImageResource, so it holds a drawable resource id.
            hourlyDetailHolder.binding.ivIcon.setImageResource(item.code);
            hourlyDetailHolder.binding.tvTitle.setText(item.name);
            // A null or empty label shows "--".
            if (TextUtils.isEmpty(item.label)) {
                hourlyDetailHolder.binding.tvValue.setText("--");
            } else {
                hourlyDetailHolder.binding.tvValue.setText(item.label);
            }

            // url is shown as the unit text.
            hourlyDetailHolder.binding.tvValueUnit.setText(item.url);

            // Posting defers the cap until the row has been laid out; run at once, both widths
            // could still be 0. Example: a 300 px layout and an 80 px unit cap the value at 220
            // px.
            hourlyDetailHolder.binding.layoutValue.post(new ActionRunnable(hourlyDetailHolder, 0));
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final class HourlyDetailHolder extends RecyclerView.ViewHolder {
        // Adapter that created this holder
        final HourlyDetailAdapter adapter = HourlyDetailAdapter.this;
        public BaseLayoutDaliyHourlyDetailItem1Binding binding;

        public HourlyDetailHolder(@NonNull View itemView) {
            super(itemView);
            binding = BaseLayoutDaliyHourlyDetailItem1Binding.bind(itemView);
        }
    }
}
