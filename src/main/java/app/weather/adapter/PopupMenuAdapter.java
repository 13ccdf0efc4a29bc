package app.weather.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatImageView;

import app.apod.CelestialItem;

import app.weather.tasks.AnimationRunnable;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.air.widget.MarqueeText;

import java.util.List;

/**
 * Adapter for the popup menu. Row 0 is kept as the header, which can show a message or a spinning
 * "locating" state.
 */
public final class PopupMenuAdapter extends BaseAdapter {
    public final LayoutInflater inflater;
    public final List<CelestialItem> items;
    public boolean autoLocating;
    public RotateAnimation rotation;
    public PopupItemHolder header;

    public static final class PopupItemHolder {
        public AppCompatImageView icon;
        public View newPoint;
        public MarqueeText text;
        private final int[] layoutPadding;

        public PopupItemHolder(View view) {
            this.text = (MarqueeText) view.findViewById(R.id.item_text);
            this.icon = (AppCompatImageView) view.findViewById(R.id.item_icon);
            this.newPoint = view.findViewById(R.id.item_new_point);
            this.layoutPadding = new int[] {this.icon.getPaddingLeft(), this.icon.getPaddingTop(),
                    this.icon.getPaddingRight(), this.icon.getPaddingBottom()};
        }
    }

    public PopupMenuAdapter(Context context, List<CelestialItem> items) {
        new Handler();
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        PopupItemHolder holder;
        // Standard view reuse: the holder is stored in the view's tag and read back when a view is
        // recycled.
        if (convertView == null) {
            view = this.inflater.inflate(R.layout.layout_popup_more_item, parent, false);
            holder = new PopupItemHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (PopupItemHolder) convertView.getTag();
        }
        CelestialItem item = this.items.get(position);
        if (item != null) {
            holder.text.setText(item.text);
            holder.icon.setImageResource(item.iconRes);
            // -1 means no tint. Otherwise value is the colour filter for the icon.
            if (item.value != -1) {
                holder.icon.setColorFilter(item.value);
            } else {
                holder.icon.clearColorFilter();
            }
            // -1 means keep the layout padding. Otherwise index is used as the padding on all four
            // sides.
            if (item.index != -1) {
                holder.icon.setPadding(item.index, item.index, item.index, item.index);
            } else {
                holder.icon.setPadding(holder.layoutPadding[0], holder.layoutPadding[1],
                        holder.layoutPadding[2], holder.layoutPadding[3]);
            }
            holder.newPoint.setVisibility(item.selected ? View.VISIBLE : View.GONE);
        }
        // The header is updated each time row 0 is bound, so it follows whichever view currently
        // shows that row.
        if (position == 0) {
            this.header = holder;
            // If locating was requested before row 0 existed, it starts here once the row is
            // drawn.
            if (this.autoLocating) {
                startLocating();
            }
        }
        return view;
    }

    public final void showMessage(String text) {
        // Does nothing until row 0 has been bound.
        PopupItemHolder holder = this.header;
        if (holder != null) {
            holder.text.setText(text);
            // Follow-up posted 1000 ms later on the header text view.
            this.header.text.postDelayed(new AnimationRunnable(this, 1), 1000L);
        }
    }

    public final void startLocating() {
        PopupItemHolder holder = this.header;
        if (holder != null) {
            MarqueeText text = holder.text;
            text.setText(text.getContext().getString(R.string.locating));
            // The animation is built once and reused on later calls.
            if (this.rotation == null) {
                // Full turn about the view's centre (type 1 is RELATIVE_TO_SELF at 0.5). Each turn
                // takes 3000 ms, -1 repeats forever, linear keeps a steady speed, and fillAfter
                // keeps the final frame.
                this.rotation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
                this.rotation.setDuration(3000);
                this.rotation.setRepeatCount(-1);
                this.rotation.setInterpolator(new LinearInterpolator());
                this.rotation.setFillAfter(true);
            }
            this.header.icon.setAnimation(this.rotation);
            this.rotation.start();
        }
    }
}
