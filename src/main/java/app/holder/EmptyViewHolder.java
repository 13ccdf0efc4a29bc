package app.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a row or page that shows nothing of its own: it only keeps the inflated view.
 */
public final class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
