package app.dialogs;

/**
 * Defaults of the app's dialogs: STYLE is the dialog style, 0 for the theme's own.
 */
public final class DialogDefaults {
    public static final int STYLE = 0;

    private DialogDefaults() {
    }
}
