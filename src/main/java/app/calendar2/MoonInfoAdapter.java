/*
 * Shows MoonInfoItem title and value rows, with a partial rebind: an update that carries payloads
 * replaces only the value text, while other updates run the full bind.
 */
package app.calendar2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.fenvaro.jpweatherinfo.databinding.BaseCpItemMoonInfoListBinding;

import java.util.List;

import ui.list.BaseListAdapter;

public final class MoonInfoAdapter extends BaseListAdapter {
    /**
     * Sets both texts and puts the title into focused and selected state on every full bind.
     */
    @Override // ui.list.BaseListAdapter
    public final void bindItem(ViewBinding binding, int position, Object data) {
        BaseCpItemMoonInfoListBinding binding_all = (BaseCpItemMoonInfoListBinding)binding;
        MoonInfoItem item = (MoonInfoItem)data;
        binding_all.tvTitle.setText(item.title);
        binding_all.tvTitle.requestFocus();
        binding_all.tvTitle.setSelected(true);
        binding_all.tvValue.setText(item.value);
    }

    /**
     * Overrides the payload-aware bind so that value-only updates skip the title work done in
     * bindItem.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        BindingViewHolder binder = (BindingViewHolder)holder;
        // Any non-empty payload list counts as a value change; the payload contents are not read,
        // and the title stays as the last full bind left it.
        if(payloads != null && payloads.size() > 0) {
            MoonInfoItem itemNew = (MoonInfoItem)this.getItem(position);
            ((BaseCpItemMoonInfoListBinding)binder.binding).tvValue.setText(itemNew.value);
            return;
        }
        // A null or empty payload list falls back to the regular two-argument bind.
        this.onBindViewHolder(binder, position);
    }

    @Override // ui.list.BaseListAdapter
    public final ViewBinding createBinding(Context ctx, ViewGroup parent) {
        return BaseCpItemMoonInfoListBinding.inflate(LayoutInflater.from(ctx), parent, false);
    }
}
