/*
 * Adapter for a classic Android list widget that shows SelectTimeItem entries as single text rows,
 * preferring each item's label and falling back to its integer value.
 */
package app.calendar2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenvaro.jpweatherinfo.databinding.BaseCpItemSelectTimeListBinding;

import java.util.List;

public final class SelectTimeAdapter extends BaseAdapter {
    public Context context;
    public List<SelectTimeItem> items;

    public SelectTimeAdapter(Context context, List<SelectTimeItem> list) {
        this.context = context;
        this.items = list;
    }

    /**
     * A null list reports zero rows, so the widget shows nothing instead of failing.
     */
    @Override // android.widget.Adapter
    public final int getCount() {
        List<SelectTimeItem> list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * Unlike getCount, this requires a non-null list and an index within its size.
     */
    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        return this.items.get(i);
    }

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        return 0;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call; the convertView argument is not reused.
        BaseCpItemSelectTimeListBinding bindingViewSelectTime = BaseCpItemSelectTimeListBinding.inflate(LayoutInflater.from(this.context), viewGroup, false);
        SelectTimeItem d_s = this.items.get(i);
        // Only a null label falls back to the value, e.g. label null and value 30 shows "30"; an
        // empty label still wins and shows blank.
        if(d_s.label == null) {
            bindingViewSelectTime.getRoot().setText(String.valueOf(d_s.value));
        }
        else {
            bindingViewSelectTime.getRoot().setText(d_s.label);
        }
        return bindingViewSelectTime.getRoot();
    }
}
