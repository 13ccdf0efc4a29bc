/*
 * Base RecyclerView adapter over view bindings: subclasses create a binding per holder and fill it
 * per item, while this class handles holders, counting and click wiring. Each bind attaches an
 * ItemClickListener holding that bind's position when clickCallback is set, so the callback
 * receives adapter positions.
 */
package ui.list;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import androidx.viewbinding.ViewBinding;

public abstract class BaseListAdapter<V extends ViewBinding, T> extends RecyclerView.Adapter {
    public List<T> items = new ArrayList<>();
    public OnItemClickCallback clickCallback;

    /**
     * Returns null for a null list or a position outside 0 to size - 1, for example position 3 on
     * a three-item list.
     */
    public final T getItem(int position) {
        if (items == null){
            return null;
        }
        if (position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder<V> binding = (BindingViewHolder<V>) holder;
        // Rows bound while clickCallback is null get no new listener, and a listener set earlier
        // stays on the recycled root.
        if (clickCallback != null) {
            binding.binding.getRoot().setOnClickListener(new ItemClickListener(this, position));
        }
        // bindItem receives null data when the list is null or empty.
        if (items != null && items.size() > 0) {
            bindItem(binding.binding, position, items.get(position));
        } else {
            bindItem(binding.binding, position, null);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getContext();
        return new BindingViewHolder<>(createBinding(parent.getContext(), parent));
    }

    public abstract V createBinding(Context context, ViewGroup parent);

    public abstract void bindItem(V holderBind, int position, T data);

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static final class BindingViewHolder<V extends ViewBinding>
            extends RecyclerView.ViewHolder {

        public V binding;

        public BindingViewHolder(V viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }

    }

    public interface OnItemClickCallback {

        void onItemClick(int position);

    }

}
