package app.layer;

import android.view.View;
import android.view.ViewGroup;

import java.util.WeakHashMap;

import app.tree.CityEntry;
import app.tree.CityManager;
import model.CityData;

/**
 * Drives the scene view that a card's layout holds (a JMA map or report page, a radar map): it
 * keeps the city each layout shows and, on bind, hands that city to the view.
 */
public final class LayerController {

    /**
     * Shows one city in a scene view; index picks a page or layer, -1 keeps the view's own.
     */
    public interface Binder {
        void bind(View sceneView, CityData city, int index);
    }

    public final String name;
    public final Class<? extends View> sceneClass;
    public final Binder binder;
    /** The city each layout shows, by layout. */
    public final WeakHashMap<ViewGroup, Integer> cityIds = new WeakHashMap<>();
    /** Layouts bound at least once; a later city change rebinds them. */
    public final WeakHashMap<ViewGroup, Integer> boundIndices = new WeakHashMap<>();

    public LayerController(String name, Class<? extends View> sceneClass, Binder binder) {
        this.name = name;
        this.sceneClass = sceneClass;
        this.binder = binder;
    }

    /**
     * Stores the city of a layout. A layout already bound shows the new city at once.
     */
    public final void updateCityId(ViewGroup layout, int cityId) {
        Integer old = cityIds.put(layout, cityId);
        Integer index = boundIndices.get(layout);
        if (index != null && (old == null || old != cityId)) {
            show(layout, cityId, index);
        }
    }

    public final void bind(ViewGroup layout, int index) {
        boundIndices.put(layout, index);
        Integer cityId = cityIds.get(layout);
        show(layout, cityId == null ? -1 : cityId, index);
    }

    public final void show(ViewGroup layout, int cityId, int index) {
        View sceneView = findScene(layout);
        CityEntry city = CityManager.getCity(cityId);
        if (sceneView == null || city == null || city.cityData == null) {
            return;
        }
        binder.bind(sceneView, city.cityData, index);
    }

    /**
     * The first view of the scene class in the layout, depth first.
     */
    public final View findScene(View view) {
        if (sceneClass.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScene(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
