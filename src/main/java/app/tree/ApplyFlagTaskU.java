/*
 * Runnable that, when run, writes the boolean captured at construction into the flagU field of one
 * CityEntry through CityEntry.ViewState.setValue.
 */
package app.tree;

public final class ApplyFlagTaskU implements Runnable {
        public final CityEntry cityEntry;
        public final boolean value;
        public ApplyFlagTaskU(CityEntry cityEntry, boolean z){
            this.cityEntry = cityEntry;
            this.value = z;
        }
        @Override
        public final void run() {
            CityEntry.ViewState.setValue(this.cityEntry.flagU, this.value);
        }
    }
