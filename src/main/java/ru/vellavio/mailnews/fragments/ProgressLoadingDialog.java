/*
 * A DialogFragment that shows an indeterminate ProgressBar inside an AlertDialog and reports a
 * cancel to one optional listener. The listener lives in a plain field, so it is not restored when
 * the fragment is recreated and must be set again.
 */
package ru.vellavio.mailnews.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import ru.vellavio.mailnews.interfaces.DialogOnCancelListener;

/** A spinner shown while a request runs; cancelling it (back key) tells the listener, which stops the request. */
public class ProgressLoadingDialog extends DialogFragment {
    private DialogOnCancelListener onCancelListener;

    public static ProgressLoadingDialog newInstance() {
        return new ProgressLoadingDialog();
    }

    public void setOnCancelListener(DialogOnCancelListener listener) {
        this.onCancelListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressBar bar = new ProgressBar(requireContext());
        bar.setIndeterminate(true);
        return new AlertDialog.Builder(requireContext()).setView(bar).create();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // With no listener set, a cancel only closes the dialog.
        if (onCancelListener != null) {
            onCancelListener.onCancelDialog();
        }
    }

    @Override
    public void dismiss() {
        // With no fragment manager the call does nothing. Otherwise dismissAllowingStateLoss
        // allows dismissal even after state has been saved.
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }
}
