// Stand-in for appcompat's alert dialog parameters (androidx.appcompat.app.AlertController.AlertParams; not public
// in the real library) under the shrunken field names the code sets: d title, f message, g and h the positive
// button's text and listener, i and j the negative button's, n the cancel listener.
package vi;

import android.content.DialogInterface;

public final class AlertController {
    public static final class AlertParams {
        public CharSequence d;
        public CharSequence f;
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        public DialogInterface.OnCancelListener n;
    }

    private AlertController() {
    }
}
