/*
 * Delivers a successful update for one city, first to the global CityManager.updateListeners and
 * then to the entry's own callbacks, passing the mask of updated types to each.
 */
package app.tree;

import java.util.HashSet;
import java.util.Iterator;

public final class UpdateSucceedTask implements Runnable {

                public final CityEntry cityEntry;
                public final int updatedTypes;

                public UpdateSucceedTask(CityEntry cityEntry, int i) {
                    this.cityEntry = cityEntry;
                    this.updatedTypes = i;
                }

                @Override
                public final void run() {
                    CityEntry cityEntry = this.cityEntry;
                    int i = this.updatedTypes;
                    Iterator<CityManager.UpdateListener> it;
                    synchronized (CityManager.updateListeners) {
                        // The listener set is copied under its lock and iterated without it, so
                        // listeners may register or unregister during delivery. The HashSet copy
                        // also drops duplicates and does not keep registration order.
                        it = new HashSet(CityManager.updateListeners).iterator();
                    }
                    while (it.hasNext()) {
                        it.next().onUpdateDataSucceed(cityEntry, i);
                    }
                    synchronized (this.cityEntry.callbacks) {
                        CityEntry cityEntry2 = this.cityEntry;
                        // dispatching is true only while the entry's callbacks run under their
                        // lock, just as in UpdateFailedTask.
                        cityEntry2.dispatching = true;
                        Iterator<CityEntry.UpdateCallback> it3 = cityEntry2.callbacks.iterator();
                        while (it3.hasNext()) {
                            it3.next().onUpdateSucceed(this.updatedTypes);
                        }
                        this.cityEntry.dispatching = false;
                        return;
                    }
                }
            }
