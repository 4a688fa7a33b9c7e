// Stand-in for the maker's UI kit alert dialog (recovered name vi.VkAlertDialog): its Builder gathers the
// parameters and show() shows them as a plain appcompat AlertDialog.
package vi;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class VkAlertDialog {
    public static final class Builder {
        public final Context context;
        public final AlertController.AlertParams params = new AlertController.AlertParams();
        public boolean cancelable = true;
        /** Set when a button was added. */
        public boolean hasButtons;
        public DialogInterface.OnDismissListener onDismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public AlertDialog show() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(params.d)
                    .setMessage(params.f)
                    .setCancelable(cancelable)
                    .setOnCancelListener(params.n)
                    .setOnDismissListener(onDismissListener);
            if (params.g != null) {
                builder.setPositiveButton(params.g, params.h);
            }
            if (params.i != null) {
                builder.setNegativeButton(params.i, params.j);
            }
            return builder.show();
        }
    }

    private VkAlertDialog() {
    }
}
