/*
 * Base item that is always sticky and never selectable.
 */
package app.ui2;

public final class SimpleItem extends BaseItem {
    public SimpleItem(long id, String title) {
        super(id, title, true, false, null);
    }
}
