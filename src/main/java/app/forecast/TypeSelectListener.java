/*
 * Adapter source that only keeps the ConstellationDialog it was created with and declares no
 * methods of its own.
 */
package app.forecast;

import app.weather.adapter.ConstellationListAdapter;

public final class TypeSelectListener implements ConstellationListAdapter.ConstellationSource {
    public final ConstellationDialog fragment;

    public TypeSelectListener(ConstellationDialog constellationDialog) {
        this.fragment = constellationDialog;
    }
}
