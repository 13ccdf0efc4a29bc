/*
 * Abstract pager adapter: subclasses create, destroy and identify pages and report the count,
 * while this class notifies observers of data changes. notifyDataChanged calls the single observer
 * field under the adapter's lock, then every observer registered through the DataSetObservable.
 * The view-based destroy and finish hooks are reached through their ViewGroup versions and do
 * nothing unless overridden.
 */
package ui.pager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapterBase {
    public final DataSetObservable observable = new DataSetObservable();
    public DataSetObserver observer;

    public void notifyDataChanged() {
        // The lock covers only the read and call of the single observer; registered observers are
        // notified outside it.
        synchronized (this) {
            if (this.observer != null) {
                this.observer.onChanged();
            }
        }
        this.observable.notifyChanged();
    }

    public abstract void destroyItem(ViewGroup container, int index, Object obj);

    public void destroyItemsFromGroup(ViewGroup collection) {
        // Passes the group on to the deprecated view-based hook, which is empty here.
        destroyItemFromView(collection);
    }

    public abstract int getCount();

    public int getItemPosition(Object obj) {
        return -1;
    }

    public CharSequence getPageTitle(int index) {
        return null;
    }

    public float getPageWidth(int pos) {
        return 1.0f;
    }

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract boolean isViewFromObject(View view, Object object);

    public void registerDataSetObserver(DataSetObserver observer) {
        this.observable.registerObserver(observer);
    }

    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    public Parcelable saveState() {
        return null;
    }

    public abstract void setPrimaryItem(ViewGroup container, int position, Object object);

    public void unregisterDataSetObserver(DataSetObserver observer) {
        this.observable.unregisterObserver(observer);
    }

    @Deprecated
    public void destroyItemFromView(View container) {
    }

    @Deprecated
    public void finishUpdateFromView(View container) {
    }

    public void finishUpdate(ViewGroup collection) {
        finishUpdateFromView(collection);
    }
}
