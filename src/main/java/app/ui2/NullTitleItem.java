/*
 * Typed item with zero id and null name; getName always returns null.
 */
package app.ui2;

public final class NullTitleItem extends TypedItem {
    @Override
    public String getName() {
        return null;
    }

    protected NullTitleItem() {
        super(0L, null, null, null);
    }
}
