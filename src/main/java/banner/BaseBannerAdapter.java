package banner;

import java.util.ArrayList;
import java.util.List;

/**
 * The items a rolling banner shows one after another. A copy of the list is kept, so later changes
 * to the caller's list do not reach the banner.
 */
public class BaseBannerAdapter<T> {
    public final List<T> data;

    public BaseBannerAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<>() : new ArrayList<>(data);
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /**
     * The text shown for an item.
     */
    public CharSequence getText(int position) {
        T item = getItem(position);
        return item == null ? "" : item.toString();
    }
}
