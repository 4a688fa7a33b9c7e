package app.dialogs;

import android.app.Activity;
import android.app.Dialog;

import app.host.MenuCallback;

/**
 * The mini-app action menu dialog, as the view its presenter reports to: the activity it is shown
 * over and the dialog that holds the menu (closed once a recommended app is opened).
 */
public final class ActionMenuDialog implements MenuCallback {
    public final Activity activity;
    public final Dialog dialog;

    public ActionMenuDialog(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
