/*
 * Runnable that, when run, writes the boolean captured at construction into the flagY field of one
 * CityEntry through CityEntry.ViewState.setValue.
 */
package app.tree;

public final class ApplyFlagTaskY implements Runnable {
        public final CityEntry cityEntry;
        public final boolean value;
        public ApplyFlagTaskY(CityEntry cityEntry, boolean z){
            this.cityEntry = cityEntry;
            this.value = z;
        }
        @Override
        public final void run() {
            CityEntry.ViewState.setValue(this.cityEntry.flagY, this.value);
        }
    }
