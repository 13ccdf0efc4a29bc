package app.deferred;

import android.view.View;
import android.view.ViewGroup;

import app.layer.LayerController;
import app.scene.LayerRegistry;
import app.tree.CityEntry;

import com.fenvaro.jpweatherinfo.japan.volcano.CpJpVolcanoEarthQuakeInfoPage;
import com.fenvaro.weather.base.databinding.ActivityJmaVolcanoBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityJmaVolcanoBase;

import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaMapWebView;

/**
 * Posted by the volcano screen's observer once the current city entry arrives (kind 2): shows the
 * volcano layer of that city in the detail panel of the screen's volcano page (adding the JMA map
 * view on first use) and opens the panel, which Back closes again. A null entry does nothing.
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
        ViewGroup layout = binding.volcanoLayout;
        CpJpVolcanoEarthQuakeInfoPage page = null;
        for (int i = 0; i < binding.volcanoLayout.getChildCount(); i++) {
            if (binding.volcanoLayout.getChildAt(i) instanceof CpJpVolcanoEarthQuakeInfoPage) {
                page = (CpJpVolcanoEarthQuakeInfoPage) binding.volcanoLayout.getChildAt(i);
                layout = page.binding.divDetailRoot;
            }
        }
        if (volcano.findScene(layout) == null) {
            _JmaMapWebView map = new _JmaMapWebView(layout.getContext(), null);
            layout.addView(map, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            map.createWebView();
        }
        // The city id is set before bind so the layer binds for the right city.
        volcano.updateCityId(layout, entry.info.id);
        volcano.bind(layout, -1);
        if (page != null) {
            page.binding.divDetailRoot.setVisibility(View.VISIBLE);
            page.backCallback.setEnabled(true);
        }
    }
}
