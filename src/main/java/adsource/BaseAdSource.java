package adsource;

import android.util.SparseArray;

import ad.scene.AdHolder;

import ads.AdSource;

/**
 * An ad plug-in: its format groups (banner, native, reward, misc, ...) kept under the format's
 * key.
 */
public abstract class BaseAdSource implements AdSource {
    public final SparseArray<AdHolder> holders = new SparseArray<>();

    /**
     * The group of the given format, or null when the plug-in has none.
     */
    public AdHolder getHolder(int type) {
        return holders.get(type, null);
    }

    /**
     * Releases the loaded ads of every group; the groups stay registered.
     */
    @Override
    public void clear() {
        for (int i = 0, size = holders.size(); i < size; i++) {
            holders.valueAt(i).clearAll();
        }
    }
}
