package oo;

import android.content.DialogInterface;

/**
 * {@link DialogInterface.OnClickListener} that does nothing on click.
 */
public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Holds no state, so this single shared instance can be reused by every dialog.
     */
    public static final EmptyDialogClickListener instance = new EmptyDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // no op
    }
}
