package app.searchwidget.settings;

/**
 * A message the settings screen shows as a toast: its text and, when set, an icon.
 */
public final class ToastMessage {
    public final int text;
    public final Integer icon;

    public ToastMessage(int text, Integer icon) {
        this.text = text;
        this.icon = icon;
    }
}
