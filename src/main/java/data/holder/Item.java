package data.holder;

/**
 * Plain holder of an id, a label and an integer priority, all mutable.
 */
public final class Item {
    public int priority;
    public String label;
    public int id;

    public Item(int id, String label, int priority) {
        this.id = id;
        this.label = label;
        this.priority = priority;
    }
}
