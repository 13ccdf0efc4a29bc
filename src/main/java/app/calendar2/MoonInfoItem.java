/*
 * Mutable title and value pair shown as one row by MoonInfoAdapter.
 */
package app.calendar2;

public final class MoonInfoItem {
    public String title;
    public String value;

    public MoonInfoItem(String str, String str1) {
        this.title = str;
        this.value = str1;
    }
}
