/*
 * Forwards a row click to the adapter's clickCallback with the position captured at bind time; the
 * callback is read only when the click happens.
 */
package ui.list;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final BaseListAdapter adapter;
    public final int position;

    public ItemClickListener(BaseListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        this.adapter.clickCallback.onItemClick(position);
    }
}
