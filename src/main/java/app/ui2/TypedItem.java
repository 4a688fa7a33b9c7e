/*
 * Abstract adapter item with an id and a name, read through getName, which subclasses may override
 * to hide it; it passes 3 to AdapterItem.
 */
package app.ui2;

import adapter.AdapterItem;

import kotlin.jvm.internal.DefaultConstructorMarker;

import photo.access.BridgeMethod;

public abstract class TypedItem extends AdapterItem {
    public final long id;
    public final String name;
    public final BridgeMethod type;

    // The type argument is not stored; type is always null.
    public TypedItem(long id, String name, BridgeMethod type, DefaultConstructorMarker marker) {
        super(3);
        this.id = id;
        this.name = name;
        this.type = null;
    }

    public String getName() {
        return this.name;
    }
}
