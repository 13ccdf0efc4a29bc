/*
 * Plain mutable record of a numeric code with name, label and URL strings.
 */
package app.apod;

public class Item {
    public int code;
    public String label;
    public String name;
    public String url;

    /**
     * Arguments arrive as name then label, the reverse of the field declaration order.
     */
    public Item(int code, String name, String label, String url) {
        this.code = code;
        this.name = name;
        this.label = label;
        this.url = url;
    }
}
