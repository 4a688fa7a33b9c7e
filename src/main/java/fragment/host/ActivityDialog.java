package fragment.host;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The progress dialog of an activity: a spinner the user may cancel with back. The last argument is
 * the defaults mask of the Kotlin constructor: bit 2 keeps the theme 0 (the activity's), bit 4 makes it
 * cancelable, bit 8 keeps outside touches from cancelling it.
 */
public class ActivityDialog implements Dialog {
    public final Activity activity;
    public final int themeRes;
    public final boolean cancelable;
    public final boolean cancelOnTouchOutside;
    private ProgressDialog dialog;

    public ActivityDialog(Activity activity, int themeRes, boolean cancelable, boolean cancelOnTouchOutside, int defaults) {
        this.activity = activity;
        this.themeRes = (defaults & 2) != 0 ? 0 : themeRes;
        this.cancelable = (defaults & 4) != 0 || cancelable;
        this.cancelOnTouchOutside = (defaults & 8) == 0 && cancelOnTouchOutside;
    }

    @Override
    public void show(Runnable onCancel) {
        if (activity.isFinishing() || dialog != null) {
            return;
        }
        ProgressDialog progress = new ProgressDialog(activity, themeRes);
        progress.setCancelable(cancelable);
        progress.setCanceledOnTouchOutside(cancelOnTouchOutside);
        progress.setOnCancelListener(d -> onCancel.run());
        progress.show();
        dialog = progress;
    }

    @Override
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
