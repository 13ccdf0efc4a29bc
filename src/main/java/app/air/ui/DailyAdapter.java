/*
 * Shows one row per day of a pollutant's daily data. Each row has a max and a min column, an
 * optional curve segment, a date and a weekday. setDailyData swaps in new data and rebinds every
 * row. A full bind places the curve or the columns statically, while a "curve" payload animates
 * between the two modes after showCurve changes. The curve.hasCurve flag lives on the shared data;
 * each full bind writes it and both bind paths read it. Tapping a day opens the dialog built by
 * DailyDetailClickListener.
 */
package app.air.ui;

import android.graphics.Color;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.air.widget.SingleColumnarView;
import com.fenvaro.air.widget.SingleCurveView;

import views.ViewInflater;

import airdata.DailyAirData;

import airutil.AirUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class DailyAdapter extends RecyclerView.Adapter<DailyAdapter.DailyViewHolder> {
    public boolean darkText;
    /**
     * When true and the data has a curve, rows show the curve segment in place of the two columns.
     */
    public boolean showCurve;
    public DailyAirData airData;
    public int pollutantType;
    /**
     * Shared by all rows and using the default locale: "MM/dd" gives a month and day such as
     * 03/07, and "E" gives a short weekday name.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd", Locale.getDefault());
    public final SimpleDateFormat weekFormat = new SimpleDateFormat("E", Locale.getDefault());

    /**
     * Applies only when the pollutant type changes or no data is held yet. Calling again with the
     * same type and new data keeps the data already held.
     */
    public final void setDailyData(int pollutantType, DailyAirData airData) {
        if (pollutantType != this.pollutantType || this.airData == null) {
            this.pollutantType = pollutantType;
            this.airData = airData;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // With no data the count is 0, so the bind methods, which dereference airData without
        // checking, are not called.
        DailyAirData d = this.airData;
        if (d != null) {
            return d.entries.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(DailyViewHolder holder, int position) {
        final DailyViewHolder viewHolder = holder;
        List<PointF> pts = viewHolder.adapter.airData.curve.points;
        // A curve needs more than two points. With two or fewer, the shared flag is cleared and
        // this row's curve is hidden.
        if (pts != null && pts.size() > 2) {
            viewHolder.adapter.airData.curve.hasCurve = true;
            viewHolder.curveView.setPosition(position);
            viewHolder.curveView.setItemData(viewHolder.adapter.airData.entries.get(position).avg);
            // Each row's curve view gets a 2 dp stroke in pixels, the item width stored in the
            // data, its own position and average, and the shared points and path.
            int strokeWidth = (int) AirUtils.dipToPx(2);
            int width = viewHolder.adapter.airData.itemWidth;
            SingleCurveView view = viewHolder.curveView;
            view.linePaint.setStrokeWidth(strokeWidth);
            view.itemWidth = width;
            viewHolder.curveView.setPoints(viewHolder.adapter.airData.curve.points);
            viewHolder.curveView.setLinePath(viewHolder.adapter.airData.curve.linePath);
        } else {
            viewHolder.adapter.airData.curve.hasCurve = false;
            viewHolder.curveView.setVisibility(View.GONE);
        }

        // Curve mode shows the curve at full size and squashes both columns to zero height. Column
        // mode hides the curve and restores the columns. Setting scale and translation explicitly
        // undoes anything left over from a payload animation on a recycled view.
        if (viewHolder.adapter.showCurve && viewHolder.adapter.airData.curve.hasCurve) {
            viewHolder.curveView.setVisibility(View.VISIBLE);
            viewHolder.curveView.setScaleY(1.f);
            viewHolder.curveView.setTranslationY(0.f);
            viewHolder.maxColumn.setScaleY(0.f);
            viewHolder.minColumn.setScaleY(0.f);
        } else {
            viewHolder.curveView.setVisibility(View.GONE);
            viewHolder.maxColumn.setTranslationY(0.f);
            viewHolder.maxColumn.setScaleY(1.f);
            viewHolder.minColumn.setTranslationY(0.f);
            viewHolder.minColumn.setScaleY(1.f);
        }

        DailyAirData.DailyAirEntry entry = viewHolder.adapter.airData.entries.get(position);
        SingleColumnarView maxView = viewHolder.maxColumn;
        DailyAdapter adapter2 = viewHolder.adapter;
        int value = adapter2.pollutantType;
        // Both columns use the data's single scale, so the heights of different days and of max
        // against min are drawn on one scale.
        maxView.animateValue(value, entry.max, adapter2.airData.scale);
        SingleColumnarView minView = viewHolder.minColumn;
        DailyAdapter adapter3 = viewHolder.adapter;
        int value2 = adapter3.pollutantType;
        minView.animateValue(value2, entry.min, adapter3.airData.scale);

        // The same timestamp is formatted twice, and both strings also go to the click listener to
        // build the dialog title.
        String date = viewHolder.adapter.dateFormat.format(new Date(entry.timestamp));
        viewHolder.dateText.setText(date);
        String week = viewHolder.adapter.weekFormat.format(new Date(entry.timestamp));
        viewHolder.weekText.setText(week);

        // The listener captures this holder and entry, so it has to be replaced on every bind.
        viewHolder.dayItem.setOnClickListener(new DailyDetailClickListener(viewHolder, entry, date, week));

        if (viewHolder.adapter.darkText) {
            int cNormal = Color.parseColor("#ff2d2d2d");
            viewHolder.dateText.setTextColor(cNormal);
            viewHolder.weekText.setTextColor(cNormal);
            viewHolder.maxColumn.setTextColor(cNormal);
            viewHolder.minColumn.setTextColor(cNormal);
            viewHolder.curveView.setLineColor(cNormal);
        }
    }

    @Override
    public void onBindViewHolder(DailyViewHolder holder, int position, List payloads) {
        final DailyViewHolder h = holder;
        // Only the first payload is checked. A non-empty list whose first item is not "curve"
        // changes nothing, while an empty list runs the full bind.
        if (payloads.size() > 0) {
            if ("curve".equals(payloads.get(0))) {
                // Switching the curve on starts it squashed and 50 px up, then grows it into place
                // over 300 ms while the columns shrink and move 100 px down. Switching it off
                // plays the reverse.
                if (h.adapter.showCurve && h.adapter.airData.curve.hasCurve) {
                    h.curveView.setScaleY(0.f);
                    h.curveView.setTranslationY(-50.f);
                    h.curveView.setVisibility(View.VISIBLE);
                    h.curveView.animate().scaleY(1.f).translationY(0.f).setDuration(300).start();
                    h.maxColumn.animate().scaleY(0.f).translationY(100.f).setDuration(300).start();
                    h.minColumn.animate().scaleY(0.f).translationY(100.f).setDuration(300).start();
                } else {
                    h.curveView.animate().scaleY(0.f).translationY(-50.f).setDuration(300).start();
                    h.maxColumn.animate().scaleY(1.f).translationY(0.f).setDuration(300).start();
                    h.minColumn.animate().scaleY(1.f).translationY(0.f).setDuration(300).start();
                }
            }
        } else {
            onBindViewHolder(h, position);
        }
    }

    @Override
    public DailyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DailyViewHolder(
                ViewInflater.inflate(
                        parent, R.layout.layout_aqi_daily_item, parent, false));
    }

    /**
     * An inner class, so each holder reaches its adapter's data, mode flags and formats through
     * the adapter field.
     */
    public final class DailyViewHolder extends RecyclerView.ViewHolder {
        // the adapter this holder belongs to
        final DailyAdapter adapter = DailyAdapter.this;
        public SingleCurveView curveView;
        public ConstraintLayout dayItem;
        public TextView weekText;
        public TextView dateText;
        public SingleColumnarView maxColumn;
        public SingleColumnarView minColumn;

        public DailyViewHolder(View itemView) {
            super(itemView);
            this.curveView = itemView.findViewById(R.id.item_bezier);
            this.dayItem = itemView.findViewById(R.id.item_daily);
            this.weekText = itemView.findViewById(R.id.tv_week);
            this.dateText = itemView.findViewById(R.id.tv_date);
            this.maxColumn = itemView.findViewById(R.id.columnar_max_view);
            this.minColumn = itemView.findViewById(R.id.columnar_min_view);
        }
    }
}
