/*
 * Typed item with zero id and null name and type.
 */
package app.ui2;

public final class PlaceholderItem extends TypedItem {
    protected PlaceholderItem() {
        super(0L, null, null, null);
    }
}
