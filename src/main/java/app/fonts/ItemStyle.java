package app.fonts;

/**
 * The style of a styled list item, told apart by its kind (BrowserTypeStyle passes 8).
 */
public abstract class ItemStyle {
    public final int kind;

    public ItemStyle(int kind) {
        this.kind = kind;
    }
}
