/*
 * Keeps AdSource entries in a SparseArray keyed by int id. clearAll clears each stored source and
 * leaves the entries in place.
 */
package ad.scene;

import android.util.SparseArray;

import ads.AdSource;

public abstract class BaseAdHolder implements AdHolder {

    public final SparseArray<AdSource> handlers = new SparseArray<>();

    @Override
    public final void clearAll() {
        for (int i = 0, size = handlers.size(); i < size; i++) {
            handlers.valueAt(i).clear();
        }
    }
}
