package progress;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The blocking progress dialog of a passport view: show() puts it up over the activity and keeps it
 * pending until dismiss(); onDismiss is what the view runs when it is detached while pending.
 */
public final class DialogHost {
    public final Activity activity;
    public ProgressDialog dialog;
    public boolean pending;
    public final Runnable onDismiss = this::dismiss;

    public DialogHost(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        if (pending) {
            return;
        }
        pending = true;
        dialog = new ProgressDialog(activity);
        dialog.setCancelable(false);
        dialog.show();
    }

    public void dismiss() {
        pending = false;
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
