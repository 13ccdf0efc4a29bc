/*
 * Item preset to code 0 with a null name, label and url.
 */
package app.apod;

public final class DefaultItem extends Item {

    protected DefaultItem() {
        super(0, null, null, null);
    }

}
