/*
 * Item style that carries an OperationStatus and passes 8 to ItemStyle.
 */
package app.ui2;

import app.fonts.ItemStyle;

import com.vk.superapp.browser.utils.OperationStatus;

public final class BrowserTypeStyle extends ItemStyle {
    public final OperationStatus type;

    public BrowserTypeStyle(OperationStatus type) {
        super(8);
        this.type = type;
    }
}
