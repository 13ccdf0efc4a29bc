/*
 * Turns a list of picker areas into plain text rows. setItems copies the areas into the adapter's
 * own list. applyStyle pushes the public style fields to the rows and the divider. Each row's
 * click hands the area under it back to the picker view. The picker view also serves as the
 * RecyclerView the divider is added to.
 */
package jpcity;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.base.ui.jp_cities.JpCityListSelectView;

import java.util.ArrayList;
import java.util.List;

import app.common.DensityUtils;
import ui.divider.DividerItemDecoration;

/**
 * Rows of the Japanese city picker: one text row per area of the level shown. textColor,
 * textSize (sp) and dividerColor take effect with {@link #applyStyle()}.
 */
public final class JpCityAdapter extends RecyclerView.Adapter<JpCityAdapter.Holder> {

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView text;

        public Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    /**
     * The picker owns the RecyclerView this adapter feeds, and it takes the row clicks.
     */
    public final JpCityListSelectView view;
    public final List<JpCityListSelectView.Area> items = new ArrayList<>();
    public int textColor = Color.BLACK;
    public int textSize = 15;
    public int dividerColor = Color.LTGRAY;
    /**
     * Holds the decoration added last, so applyStyle can take it off before adding a new one.
     */
    private DividerItemDecoration divider;

    public JpCityAdapter(JpCityListSelectView view) {
        this.view = view;
    }

    /**
     * Copies the areas, so later changes to the caller's list do not reach the rows; null gives an
     * empty list.
     */
    public void setItems(List<JpCityListSelectView.Area> areas) {
        items.clear();
        if (areas != null) {
            items.addAll(areas);
        }
        notifyDataSetChanged();
    }

    /**
     * Redraws the rows with the current text colour and size, and the divider between them with
     * dividerColor.
     */
    public void applyStyle() {
        // Without this removal, each applyStyle call would stack another divider on top of the
        // earlier ones.
        if (divider != null) {
            view.removeItemDecoration(divider);
        }
        // A new decoration is needed because dividerColor is only read here; 20 dp is turned into
        // whole pixels.
        divider = new DividerItemDecoration(dividerColor, (int) DensityUtils.dpToPx(20f));
        view.addItemDecoration(divider);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are built in code, with no layout to inflate: 20 dp side padding and 14 dp top and
        // bottom, full width.
        TextView text = new TextView(parent.getContext());
        int padH = (int) DensityUtils.dpToPx(20f);
        int padV = (int) DensityUtils.dpToPx(14f);
        text.setPadding(padH, padV, padH, padV);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        JpCityListSelectView.Area area = items.get(position);
        holder.text.setText(area.name);
        holder.text.setTextColor(textColor);
        // textSize is read as sp, so the default 15 gives 15 sp text that follows the user's font
        // scale.
        holder.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        holder.text.setOnClickListener(v -> {
            // The position is read at tap time, not at bind time, so a row that has moved still
            // picks its current area; NO_POSITION means the row is leaving and the tap is dropped.
            int at = holder.getBindingAdapterPosition();
            if (at != RecyclerView.NO_POSITION) {
                view.onAreaClicked(items.get(at));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
