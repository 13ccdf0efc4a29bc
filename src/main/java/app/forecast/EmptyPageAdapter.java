/*
 * Gives a pager one empty page per entry in items, each a base_pager_empty view wrapped in
 * EmptyViewHolder. The entries only decide how many pages exist.
 */
package app.forecast;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.thonor.ctshttqyg.R;

import java.util.ArrayList;

import app.holder.EmptyViewHolder;
import views.ViewInflater;

public final class EmptyPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList items;

    public EmptyPageAdapter(ArrayList items) {
        super();
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        View view = ViewInflater.inflate(parent, R.layout.base_pager_empty, parent, false);
        return new EmptyViewHolder(view);
    }

    /**
     * No binding happens, so every page looks the same.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public final int getItemCount() {
        // items is held by reference, so its current size is what the pager sees.
        return items.size();
    }

}
