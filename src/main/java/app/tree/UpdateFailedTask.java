/*
 * Delivers an update failure for one city. For each non-zero mask of failed types, primary first
 * and then secondary, it records the failure with CityManager.markUpdateFailed and then tells
 * every callback, passing true for primary and false for secondary.
 */
package app.tree;

import java.util.Iterator;

public final class UpdateFailedTask implements Runnable {

                public final CityEntry cityEntry;
                public final int primaryFailedTypes;
                public final int secondaryFailedTypes;

                public UpdateFailedTask(CityEntry cityEntry, int i, int i2) {
                    this.cityEntry = cityEntry;
                    this.primaryFailedTypes = i;
                    this.secondaryFailedTypes = i2;
                }

                @Override
                public final void run() {
                    // The callbacks lock is held for the whole dispatch, so registrations from
                    // other threads wait until all callbacks have run. dispatching is true only
                    // inside this window, and an exception thrown by a callback leaves it true
                    // because nothing resets it in a finally block.
                    synchronized (this.cityEntry.callbacks) {
                        CityEntry cityEntry = this.cityEntry;
                        cityEntry.dispatching = true;
                        if (this.primaryFailedTypes != 0) {
                            CityManager.markUpdateFailed(cityEntry, this.primaryFailedTypes, true);
                            Iterator<CityEntry.UpdateCallback> it2 = this.cityEntry.callbacks.iterator();
                            while (it2.hasNext()) {
                                it2.next().onUpdateFailed(this.primaryFailedTypes, true);
                            }
                        }
                        if (this.secondaryFailedTypes != 0) {
                            CityManager.markUpdateFailed(this.cityEntry, this.secondaryFailedTypes, false);
                            Iterator<CityEntry.UpdateCallback> it3 = this.cityEntry.callbacks.iterator();
                            while (it3.hasNext()) {
                                it3.next().onUpdateFailed(this.secondaryFailedTypes, false);
                            }
                        }
                        this.cityEntry.dispatching = false;
                    }
                }
            }
