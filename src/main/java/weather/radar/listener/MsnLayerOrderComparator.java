/*
 * Sorts LayerItem objects by ascending order field: order 1 comes before order 3, because 1 - 3 is
 * negative.
 */
package weather.radar.listener;

import java.util.Comparator;

import nordeza.LayerItem;

public final class MsnLayerOrderComparator implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        LayerItem layerItem = (LayerItem) obj;
        LayerItem layerItem2 = (LayerItem) obj2;
        return layerItem.order - layerItem2.order;
    }
}
