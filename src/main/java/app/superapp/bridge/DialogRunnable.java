/*
 * Runs one of two tasks chosen by mode. Mode 0 creates a progress dialog through the superapp UI
 * router, stores it in the holder's field a and shows it. Any other mode only checks that the
 * holder is not null.
 */
package app.superapp.bridge;

import app.superapp.SuperappServices;
import fragment.host.ProgressDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DialogRunnable implements Runnable {
    public final ss.a0_2 dialog;
    public final int mode;

    public DialogRunnable(ss.a0_2 dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                ss.a0_2 dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                ProgressDialog job = SuperappServices.getSuperappUiRouter().createProgressDialog(false);
                dialog.a = job;
                // The router may return null; then null is stored and nothing is shown.
                if (job != null) {
                    job.show();
                }
                break;
            }
            default: {
                ss.a0_2 wrapper = this.dialog;
                er.a_2 instance = er.a_2.a_5;
                Intrinsics.checkNotNullParameter(wrapper, "$wrapper");
                break;
            }
        }
    }
}
