/*
 * Runnable that, when run, writes the boolean captured at construction into the flagV field of one
 * CityEntry through CityEntry.ViewState.setValue.
 */
package app.tree;

public final class ApplyFlagTaskV implements Runnable {
        public final CityEntry cityEntry;
        public final boolean value;
        public ApplyFlagTaskV(CityEntry cityEntry, boolean z){
            this.cityEntry = cityEntry;
            this.value = z;
        }
        @Override
        public final void run() {
            CityEntry.ViewState.setValue(this.cityEntry.flagV, this.value);
        }
    }
