/*
 * Runnable that, when run, passes its stored boolean to CityEntry.ViewUpdater for the owner's
 * primaryView.
 */
package app.tree;

public final class BooleanActionTask implements Runnable {
    public final CityEntry owner;
    public final boolean value;

    @Override
    public final void run() {
        CityEntry.ViewUpdater.update(owner.primaryView, value);
    }

    public BooleanActionTask(CityEntry owner, boolean value) {
        this.owner = owner;
        this.value = value;
    }
}
