package app.widget.scrolllink;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.view.widget.rvvp.TabRecyclerView;

public final class TabItemClickListener implements View.OnClickListener {

    public final TabRecyclerView.TabItemAdapter owner;
    public final RecyclerView.ViewHolder holder;

    @Override
    public final void onClick(View v) {
        // Clicks are ignored while no tab click listener is set.
        if (owner.outer.tabClickListener != null) {
            Log.d("TabRecyclerView", "TabRecyclerView.onClick: " + holder.getAdapterPosition());
            // holder.getAdapterPosition() is read at click time, not at bind time. It is passed together with the
            // currently selected tab.
            owner.outer.tabClickListener.onTabClick(holder.getAdapterPosition(), owner.outer.selectedTab);
        }
    }

    public TabItemClickListener(TabRecyclerView.TabItemAdapter tabItemAdapter, RecyclerView.ViewHolder viewHolder) {
        this.owner = tabItemAdapter;
        this.holder = viewHolder;
    }
}
