package app.weather.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.thonor.ctshttqyg.R;

/**
 * Long-press handler for detail rows. It passes the row's holder to the adapter's layout manager
 * when touch is enabled.
 */
public final class LongPressListener implements View.OnLongClickListener {
    public final BaseDetailAdapter adapter;

    @Override
    public final boolean onLongClick(View view) {
        BaseDetailAdapter baseDetailAdapter = this.adapter;
        if (baseDetailAdapter.layoutManager == null || !baseDetailAdapter.touchEnabled) {
            // Returns true on every path, so the long press is always consumed.
            return true;
        }
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) view.getTag(R.id.BaseQuickAdapter_viewholder_support);
        // A view without the holder tag is ignored.
        if (viewHolder != null) {
            baseDetailAdapter.layoutManager.startDrag(viewHolder);
        }
        return true;
    }

    public LongPressListener(BaseDetailAdapter baseDetailAdapter) {
        this.adapter = baseDetailAdapter;
    }
}
