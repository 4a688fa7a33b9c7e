package ru.pelraro.mailnews;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Messages of the older screens in a dialog with an OK button, and the callback a load reports to.
 */
public final class AlertHelper {

    /** Told when a load has ended, with its result. */
    public interface Callback {
        int onResult(Object result, Object object);
    }

    private AlertHelper() {
    }

    /** A message with an OK button (and a title when given); onOk is told when OK is pressed. */
    public static void showAlert(Context context, String message, String title,
                                 android.content.DialogInterface.OnClickListener onOk) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, onOk);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.show();
    }

    public static void showMessage(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
