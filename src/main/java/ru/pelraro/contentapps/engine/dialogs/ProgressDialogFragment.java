package ru.pelraro.contentapps.engine.dialogs;

import ru.vellavio.mailnews.fragments.ProgressLoadingDialog;

/** The engine's name for the spinner dialog fragment. */
public class ProgressDialogFragment extends ProgressLoadingDialog {
    public static ProgressDialogFragment newInstance() {
        return new ProgressDialogFragment();
    }

    /** Drops the cancel listener before the dialog is dismissed, so a dismiss does not cancel the request. */
    public void release() {
        setOnCancelListener(null);
    }
}
