/*
 * Runnable that, when run, passes its stored boolean to CityEntry.ViewUpdater for the owner's
 * secondaryView.
 */
package app.tree;

public final class BooleanActionAltTask implements Runnable {
    public final CityEntry owner;
    public final boolean value;

    @Override
    public final void run() {
        // Reads secondaryView at run time, not at construction.
        CityEntry.ViewUpdater.update(owner.secondaryView, value);
    }

    public BooleanActionAltTask(CityEntry owner, boolean value) {
        this.owner = owner;
        this.value = value;
    }
}
