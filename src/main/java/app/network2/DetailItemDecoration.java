package app.network2;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The item decoration a detail list may carry (BaseDetailAdapter.itemDecoration). It keeps the
 * RecyclerView defaults: no offsets and nothing drawn.
 */
public class DetailItemDecoration extends RecyclerView.ItemDecoration {
}
