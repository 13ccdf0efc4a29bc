/*
 * Base for lists of city entries whose holders, defined by subclasses, bind themselves by
 * position. setItems replaces the contents, and the has-checks report whether a first entry exists
 * or whether exactly one enabled entry exists. The final onBindViewHolder delegates to the holder
 * and then may wire a drag handle. Wiring needs layoutManager set, touchEnabled true and viewId
 * naming a child of the row. The holder is stored on that child as a tag before the touch or
 * long-press listener is attached.
 */
package app.weather.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.network2.DetailItemDecoration;
import app.tree.CityEntry;
import cn.thonor.ctshttqyg.R;
import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class BaseDetailAdapter<T extends BaseDetailAdapter.BaseViewHolder> extends RecyclerView.Adapter {

    public final ArrayList items;
    public EmptyTouchListener clickListener;
    public LongPressListener longClickListener;
    public ItemListener itemListener;
    /** Set when rows may be dragged to a new place. */
    public app.network2.ItemMoveListener moveListener;

    public int viewId = 0;
    public androidx.recyclerview.widget.ItemTouchHelper layoutManager;
    public DetailItemDecoration itemDecoration;
    /**
     * Picks the long-press listener over the touch listener when a handle is wired.
     */
    public boolean longClickEnabled = true;
    /**
     * Starts false, so handle wiring stays off until a caller turns it on.
     */
    public boolean touchEnabled = false;
    /** Edit mode: rows show their edit buttons. */
    public boolean editMode;
    public boolean isRtl;

    public BaseDetailAdapter() {
        TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
        this.items = new ArrayList<>();
    }

    public abstract static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bindItem(int position);
    }

    /**
     * A null list is ignored and the old contents stay; an empty list clears them.
     */
    public void setItems(List<CityEntry> items) {
        if(items != null) {
            this.items.clear();
            this.items.addAll(items);

            notifyDataSetChanged();
        }
    }

    /**
     * True only when the list is non-empty and its first slot is not null; later slots are not
     * checked.
     */
    public boolean hasItems() {
        return !CollectionUtils.isEmpty(items) && items.size() > 0 && items.get(0) != null;
    }

    /**
     * True only for a list of exactly one non-null CityEntry whose details are enabled; a list of
     * two enabled entries returns false.
     */
    public boolean hasSingleItem(){
        final boolean hasItems = !CollectionUtils.isEmpty(items) && items.size() == 1 && items.get(0) != null;
        boolean hasSingleItem = false;
        if(hasItems) {
            final CityEntry cityData = (CityEntry) items.get(0);
            hasSingleItem = cityData != null && cityData.details.enabled;
        }

        return hasSingleItem;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final BaseViewHolder baseHolder = (BaseViewHolder) holder;
        // The holder binds first, so the handle wiring below runs against the freshly bound row.
        baseHolder.bindItem(position);
        if (layoutManager != null && touchEnabled) {
            // A viewId of 0 means no handle view was named, so no listener is attached.
            final boolean isNotZero = viewId != 0;
            if (isNotZero) {
                View childView = baseHolder.itemView.findViewById(viewId);
                if (childView != null) {
                    childView.setTag(R.id.BaseQuickAdapter_viewholder_support, baseHolder);
                    // Only one of the two listeners is set on each bind, chosen by
                    // longClickEnabled.
                    if (longClickEnabled) {
                        childView.setOnLongClickListener(longClickListener);
                    } else {
                        childView.setOnTouchListener(clickListener);
                    }
                }
            }
        }
    }

    public interface ItemListener {
    }
}
