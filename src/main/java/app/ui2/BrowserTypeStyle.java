package app.ui2;

import app.fonts.ItemStyle;

import com.vk.superapp.browser.utils.b_2;

public final class BrowserTypeStyle extends ItemStyle {
    public final b_2 type;

    public BrowserTypeStyle(b_2 type) {
        // Passes 8 to ItemStyle and keeps the browser type alongside it.
        super(8);
        this.type = type;
    }
}
