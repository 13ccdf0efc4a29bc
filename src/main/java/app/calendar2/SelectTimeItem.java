/*
 * Entry for the time selection list: an optional label, with the integer value shown when the
 * label is null.
 */
package app.calendar2;

public final class SelectTimeItem {
    public String label;
    public int value;

    public SelectTimeItem(String str, int i) {
        this.label = str;
        this.value = i;
    }
}
