package app.superapp.bridge;

import android.app.Dialog;

import app.navigation.Navigator;

/**
 * The sheet that hosts the mini-app action menu, as the menu's navigator: the callback it reports
 * to (a BrowserContent.Callback) and the dialog it shows in, closed after a link is opened.
 */
public final class MenuSheet implements Navigator {
    public final Object callback;
    public final Dialog dialog;

    public MenuSheet(Object callback, Dialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }
}
