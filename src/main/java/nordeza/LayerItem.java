package nordeza;

/**
 * One layer button reported by a radar page: its position among the page's buttons (which is
 * also its display order), label, type key and icon URL.
 */
public final class LayerItem {
    public final int index;
    public final int order;
    public final String label;
    public final String type;
    public final String key;
    public final String imageUrl;

    public LayerItem(int index, String label, String type, String imageUrl) {
        this.index = index;
        this.order = index;
        this.label = label;
        this.type = type;
        this.key = type;
        this.imageUrl = imageUrl;
    }
}
