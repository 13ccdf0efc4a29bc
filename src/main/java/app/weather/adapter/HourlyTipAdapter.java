/*
 * Shows hourly tip entries as rows of icon, title, value and an optional unit. DefaultItem entries
 * get a tips icon after the value text. Every row's value gets a TipClickListener, which reacts
 * only to DefaultItem entries. On each non-null bind, every view that varies is set in both
 * branches, so a recycled row never keeps another entry's unit or icon.
 */
package app.weather.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.apod.DefaultItem;
import app.apod.Item;
import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.base.databinding.BaseLayoutDaliyHourlyDetailItem2Binding;

import java.util.ArrayList;

public final class HourlyTipAdapter extends RecyclerView.Adapter {

    public final ArrayList items;
    public final Context context;

    public HourlyTipAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList();
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HourlyTipHolder(LayoutInflater.from(context).inflate(R.layout.base_layout_daliy_hourly_detail_item_2, parent, false));
    }

    @Override
    public final void onBindViewHolder(final @NonNull RecyclerView.ViewHolder holder, final int position) {
        final HourlyTipHolder hourlyTipHolder = (HourlyTipHolder) holder;
        Item item = (Item) hourlyTipHolder.adapter.items.get(position);
        if (item != null) {
            hourlyTipHolder.binding.ivIcon.setImageResource(item.code);
            hourlyTipHolder.binding.tvTitle.setText(item.name);
            // A null or empty label shows "--".
            if (TextUtils.isEmpty(item.label)) {
                hourlyTipHolder.binding.tvValue.setText("--");
            } else {
                hourlyTipHolder.binding.tvValue.setText(item.label);
            }

                // A null or empty url hides the unit view with GONE, so the value takes its space.
                if (TextUtils.isEmpty(item.url)) {
                    hourlyTipHolder.binding.detailValueUnitTv.setText("");
                    hourlyTipHolder.binding.detailValueUnitTv.setVisibility(View.GONE);
                } else {
                    hourlyTipHolder.binding.detailValueUnitTv.setText(item.url);
                    hourlyTipHolder.binding.detailValueUnitTv.setVisibility(View.VISIBLE);
                }

            if (item instanceof DefaultItem) {
                // The drawable is loaded again on every bind of a DefaultItem row.
                Drawable drawable = hourlyTipHolder.adapter.context.getResources().getDrawable(R.drawable.ic_tips);
                // setCompoundDrawables draws only with explicit bounds; here they are the
                // drawable's minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                hourlyTipHolder.binding.tvValue.setCompoundDrawables(null, null, drawable, null);
                // A 10 px gap between the text and the icon.
                hourlyTipHolder.binding.tvValue.setCompoundDrawablePadding(10);
            } else {
                // Clears the icon and gap for other items, since the recycled row may have shown a
                // DefaultItem before.
                hourlyTipHolder.binding.tvValue.setCompoundDrawables(null, null, null, null);
                hourlyTipHolder.binding.tvValue.setCompoundDrawablePadding(0);
            }
            hourlyTipHolder.binding.tvValue.setOnClickListener(new TipClickListener(hourlyTipHolder, item));
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(final int position) {
        // Ids come from the item's hashCode, so equal or colliding items share an id; RecyclerView
        // uses it only when stable ids are enabled.
        return items.get(position).hashCode();
    }

    public final class HourlyTipHolder extends RecyclerView.ViewHolder {
        // Adapter that created this holder
        final HourlyTipAdapter adapter = HourlyTipAdapter.this;
        public BaseLayoutDaliyHourlyDetailItem2Binding binding;

        public HourlyTipHolder(@NonNull View itemView) {
            super(itemView);
            binding = BaseLayoutDaliyHourlyDetailItem2Binding.bind(itemView);
        }
    }
}
