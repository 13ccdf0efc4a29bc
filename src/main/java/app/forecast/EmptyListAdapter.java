/*
 * Supplies a pager or list with one blank page per element of items, each inflated from
 * base_pager_empty. The elements themselves never reach the views.
 */
package app.forecast;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.thonor.ctshttqyg.R;

import java.util.ArrayList;

import app.holder.EmptyViewHolder;
import views.ViewInflater;

public final class EmptyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList items;

    public EmptyListAdapter(ArrayList items) {
        super();
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        View view = ViewInflater.inflate(parent, R.layout.base_pager_empty, parent, false);
        return new EmptyViewHolder(view);
    }

    /**
     * Left empty because the inflated layout carries no data to bind.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public final int getItemCount() {
        // The count is read from the shared items list on every call.
        return items.size();
    }

}
