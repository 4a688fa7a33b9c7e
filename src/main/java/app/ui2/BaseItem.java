/*
 * Abstract adapter item carrying an id, a title and sticky and selectable flags, always passing 3
 * to AdapterItem.
 */
package app.ui2;

import adapter.AdapterItem;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseItem extends AdapterItem {
    public final long id;
    public final String title;
    public final boolean isSelectable;
    public final boolean isSticky;

    /**
     * The constructor takes isSticky before isSelectable, the reverse of the field order.
     */
    public BaseItem(long id, String title, boolean isSticky, boolean isSelectable, DefaultConstructorMarker marker) {
        super(3);
        this.id = id;
        this.title = title;
        this.isSticky = isSticky;
        this.isSelectable = isSelectable;
    }
}
