/*
 * Colors the positive and negative buttons of an alert dialog with the library's settings color
 * when the dialog is shown.
 */
package ru.pelraro.libverify.notifications;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import ru.pelraro.libverify.R;

final class AlertButtonColorListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final Context context;

    public AlertButtonColorListener(AlertDialog alertDialog, Context context) {
        this.dialog = alertDialog;
        this.context = context;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // -1 and -2 are AlertDialog's positive and negative button ids. The lookup happens in
        // onShow because those buttons exist only once the dialog has been shown.
        this.dialog.getButton(-1).setTextColor(this.context.getResources().getColor(R.color.libverify_settings_color));
        this.dialog.getButton(-2).setTextColor(this.context.getResources().getColor(R.color.libverify_settings_color));
    }
}
