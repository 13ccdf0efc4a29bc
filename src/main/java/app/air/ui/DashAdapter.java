/*
 * Shows a city's pollutant readings, each item with a name, a value and a background chosen from
 * the value. Items are CityAirItem objects kept in an untyped list. Binding maps the pollutant
 * type and value to one of six level backgrounds, or to level 0 for a negative value meaning no
 * reading. Items with a reading get a CityClickListener that opens the detail dialog; the others
 * show "--" and are disabled. Every position reports view type 0, so the circle layout is the one
 * inflated.
 */
package app.air.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.thonor.ctshttqyg.R;

import views.ViewInflater;

import model.CityAirItem;

import airutil.AirUtils;

import java.util.ArrayList;
import java.util.Objects;

public final class DashAdapter extends RecyclerView.Adapter<DashAdapter.DashViewHolder> {
    public boolean darkText;
    /**
     * Untyped; binding casts each element to CityAirItem, so an element of another type ends in
     * the catch block and leaves that row unbound.
     */
    public final ArrayList items;

    public DashAdapter() {
        this.items = new ArrayList();
    }

    @Override
    public final int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * View type 0 inflates the circle layout and any other type the line layout.
     */
    @Override
    public DashViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == 0 ?
                new DashViewHolder(ViewInflater.inflate(parent, R.layout.layout_aqi_dash_item_style_circle, parent, false)) :
                new DashViewHolder(ViewInflater.inflate(parent, R.layout.layout_aqi_dash_item_style_line, parent, false));
    }

    @Override
    public void onBindViewHolder(DashViewHolder holder, int position) {
        DashViewHolder holder2 = holder;
        // Any exception during binding is only printed, leaving the holder showing whatever it
        // held before.
        try {
            // Positions past the end of the list and null items leave the holder unchanged.
            if (holder2.adapter.items != null && position < holder2.adapter.items.size()) {
                CityAirItem item = (CityAirItem) holder2.adapter.items.get(position);
                if (item != null) {
                    Objects.requireNonNull(holder2.adapter);
                    View dashView = holder2.dashView;
                    int val = item.aqi;
                    int pollutantType = item.pollutantType;
                    Paint paint = AirUtils.paint;
                    int bg = 0;
                    // A negative value means no reading and gets the level 0 background whatever
                    // the type. Each branch below picks levels 1 to 6 by inclusive upper bounds.
                    if (val < 0) {
                        bg = R.drawable.bg_circle_air_0;
                    } else if (pollutantType == 0) {
                        // For type 0 the bounds are 50, 100, 150, 200 and 250: a value of 75 gets
                        // level 2, and 251 or more gets level 6.
                        if (val <= 50) {
                            bg = R.drawable.bg_circle_air_1;
                        } else if (val <= 100) {
                            bg = R.drawable.bg_circle_air_2;
                        } else if (val <= 150) {
                            bg = R.drawable.bg_circle_air_3;
                        } else if (val <= 200) {
                            bg = R.drawable.bg_circle_air_4;
                        } else if (val <= 250) {
                            bg = R.drawable.bg_circle_air_5;
                        } else {
                            bg = R.drawable.bg_circle_air_6;
                        }
                    } else if (pollutantType == 1) {
                        // Type 1 uses wider bands: 120 falls under 150 and gets level 2, and 451
                        // or more gets level 6.
                        if (val <= 50) {
                            bg = R.drawable.bg_circle_air_1;
                        } else if (val <= 150) {
                            bg = R.drawable.bg_circle_air_2;
                        } else if (val <= 250) {
                            bg = R.drawable.bg_circle_air_3;
                        } else if (val <= 350) {
                            bg = R.drawable.bg_circle_air_4;
                        } else if (val <= 450) {
                            bg = R.drawable.bg_circle_air_5;
                        } else {
                            bg = R.drawable.bg_circle_air_6;
                        }
                    } else if (pollutantType == 2) {
                        // Type 2: 700 is above 650 but within 800, so it gets level 4.
                        if (val <= 150) {
                            bg = R.drawable.bg_circle_air_1;
                        } else if (val <= 500) {
                            bg = R.drawable.bg_circle_air_2;
                        } else if (val <= 650) {
                            bg = R.drawable.bg_circle_air_3;
                        } else if (val <= 800) {
                            bg = R.drawable.bg_circle_air_4;
                        } else if (val <= 1600) {
                            bg = R.drawable.bg_circle_air_5;
                        } else {
                            bg = R.drawable.bg_circle_air_6;
                        }
                    } else if (pollutantType == 3) {
                        // Type 3: 150 is above 100 but within 200, so it gets level 2, and
                        // anything above 2340 gets level 6.
                        if (val <= 100) {
                            bg = R.drawable.bg_circle_air_1;
                        } else if (val <= 200) {
                            bg = R.drawable.bg_circle_air_2;
                        } else if (val <= 700) {
                            bg = R.drawable.bg_circle_air_3;
                        } else if (val <= 1200) {
                            bg = R.drawable.bg_circle_air_4;
                        } else if (val <= 2340) {
                            bg = R.drawable.bg_circle_air_5;
                        } else {
                            bg = R.drawable.bg_circle_air_6;
                        }
                    } else if (pollutantType == 4) {
                        // Type 4: 160 is still level 1, while 161 gets level 2.
                        if (val <= 160) {
                            bg = R.drawable.bg_circle_air_1;
                        } else if (val <= 200) {
                            bg = R.drawable.bg_circle_air_2;
                        } else if (val <= 300) {
                            bg = R.drawable.bg_circle_air_3;
                        } else if (val <= 400) {
                            bg = R.drawable.bg_circle_air_4;
                        } else if (val <= 800) {
                            bg = R.drawable.bg_circle_air_5;
                        } else {
                            bg = R.drawable.bg_circle_air_6;
                        }
                    } else if (pollutantType == 5) {
                        // Type 5 uses small bounds: 12 is above 10 but within 35, so it gets level
                        // 3.
                        if (val <= 5) {
                            bg = R.drawable.bg_circle_air_1;
                        } else if (val <= 10) {
                            bg = R.drawable.bg_circle_air_2;
                        } else if (val <= 35) {
                            bg = R.drawable.bg_circle_air_3;
                        } else if (val <= 60) {
                            bg = R.drawable.bg_circle_air_4;
                        } else if (val <= 90) {
                            bg = R.drawable.bg_circle_air_5;
                        } else {
                            bg = R.drawable.bg_circle_air_6;
                        }
                    } else if (pollutantType == 6) {
                        if (val <= 0) {
                            bg = R.string.co_wind_level_0;
                        } else if (val <= 1) {
                            bg = R.string.co_wind_level_1;
                        } else if (val <= 2) {
                            bg = R.string.co_wind_level_2;
                        } else if (val <= 3) {
                            bg = R.string.co_wind_level_3;
                        } else if (val <= 4) {
                            bg = R.string.co_wind_level_4;
                        } else if (val <= 5) {
                            bg = R.string.co_wind_level_5;
                        } else if (val <= 6) {
                            bg = R.string.co_wind_level_6;
                        } else if (val <= 7) {
                            bg = R.string.co_wind_level_7;
                        } else if (val <= 8) {
                            bg = R.string.co_wind_level_8;
                        } else if (val <= 9) {
                            bg = R.string.co_wind_level_9;
                        } else if (val <= 10) {
                            bg = R.string.co_wind_level_10;
                        } else {
                            bg = R.string.co_wind_level_11;
                        }
                    } else {
                        bg = R.drawable.bg_circle_air_1;
                    }
                    // A non-negative type 6 value takes its background from
                    // AirUtils.getDashBackgroundRes; every other case uses the bg chosen above.
                    dashView.setBackgroundResource(val >= 0 && pollutantType == 6 ? AirUtils.getDashBackgroundRes(val, 6) : bg);
                    holder2.nameText.setText(item.name);
                    // The value is read again from the item because the local variable is reused
                    // later for the text colour.
                    val = item.aqi;
                    // Enabled and clickable state is set on each bind because a holder can be
                    // recycled between a row with a reading and one without.
                    if (val >= 0) {
                        holder2.valueText.setText(String.valueOf(val));
                        holder2.itemView.setEnabled(true);
                        holder2.itemView.setClickable(true);
                        // Only rows with a non-negative value get a listener, which matches
                        // CityClickListener's own check for negative values.
                        holder2.itemView.setOnClickListener(new CityClickListener(holder2, item));
                    } else {
                        holder2.valueText.setText("--");
                        holder2.itemView.setEnabled(false);
                        holder2.itemView.setClickable(false);
                    }
                    Objects.requireNonNull(holder2.adapter);
                    // The dark colour is applied only when darkText is set; when it is false, no
                    // colour is set here.
                    if (holder2.adapter.darkText) {
                        val = Color.parseColor("#ff2d2d2d");
                        holder2.nameText.setTextColor(val);
                        holder2.valueText.setTextColor(val);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An inner class, so each holder reaches its adapter's items and darkText through the adapter
     * field.
     */
    public final class DashViewHolder extends RecyclerView.ViewHolder {
        // the adapter this holder belongs to
        final DashAdapter adapter = DashAdapter.this;
        public View dashView;
        public TextView nameText;
        public TextView valueText;

        public DashViewHolder(View itemView) {
            super(itemView);
            this.dashView = itemView.findViewById(R.id.item_dash);
            this.nameText = itemView.findViewById(R.id.item_name);
            this.valueText = itemView.findViewById(R.id.item_value);
            Context context = itemView.getContext();
            Paint paint = AirUtils.paint;
            int width = context.getResources().getDisplayMetrics().widthPixels;
        }
    }
}
