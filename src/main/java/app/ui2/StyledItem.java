/*
 * Base item that is always sticky and selectable and carries an ItemStyle.
 */
package app.ui2;

import app.fonts.ItemStyle;

public final class StyledItem extends BaseItem {
    public final ItemStyle style;

    public StyledItem(long id, String title, ItemStyle style) {
        super(id, title, true, true, null);
        this.style = style;
    }
}
