package app.deferred;

import app.layer.LayerController;
import app.scene.LayerRegistry;
import app.tree.CityEntry;

import com.fenvaro.weather.base.databinding.ActivityJmaVolcanoBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityJmaVolcanoBase;

/**
 * Posted by the volcano screen's observer once the current city entry arrives (kind 2): shows the
 * volcano layer of that city in the screen's layout. A null entry does nothing.
 */
public final class EntryRunnable implements Runnable {
    public final ActivityJmaVolcanoBase activity;
    public final CityEntry entry;
    public final int kind;

    public EntryRunnable(ActivityJmaVolcanoBase activity, CityEntry entry, int kind) {
        this.activity = activity;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (entry == null) {
            return;
        }
        ActivityJmaVolcanoBaseBinding binding = (ActivityJmaVolcanoBaseBinding) activity.viewBinding;
        LayerController volcano = LayerRegistry.volcano;
        // The city id is set before bind so the layer binds for the right city.
        volcano.updateCityId(binding.volcanoLayout, entry.info.id);
        volcano.bind(binding.volcanoLayout, -1);
    }
}
