package ru.pelraro.ctrl;

import android.os.Bundle;

/**
 * The older callers' name for the list chooser: the same dialog as ChooserDialogFragment, with the
 * tapped index reported through OnDialogResultListener.
 */
public class ChooserDialog extends ChooserDialogFragment {

    public interface OnDialogResultListener {
        void onDialogResult(int resultCode);
    }

    public static ChooserDialog newInstance(String title, String[] items) {
        final ChooserDialog dialog = new ChooserDialog();
        final Bundle args = new Bundle();
        args.putString("title", title);
        args.putStringArray("content", items);
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnDialogResultListener(final OnDialogResultListener listener) {
        setListener(listener == null ? null : new OnChooserItemListener() {
            @Override
            public void onItemSelected(int pos) {
                listener.onDialogResult(pos);
            }
        });
    }
}
