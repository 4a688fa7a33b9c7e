package ru.pelraro.mailnews.arch.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import ru.pelraro.mailnews.R;

/**
 * The "what's new" alert shown once after an update (SideBarActivity shows it when the remote
 * config's WhatsNewAlert is "on"). Title, message and button text come from the remote config;
 * an empty title or button falls back to the app's own text. The button closes the dialog and
 * then runs the callback given to newInstance, if any.
 */
public class WhatsNewDialog extends DialogFragment {

    private static final String ARG_TITLE = "ru.pelraro.mailnews.TITLE";
    private static final String ARG_MESSAGE = "ru.pelraro.mailnews.MESSAGE";
    private static final String ARG_BUTTON = "ru.pelraro.mailnews.BUTTON";

    /** Not kept across re-creation of the dialog: a restored dialog only closes on its button. */
    @Nullable
    private Runnable onButton;

    public static WhatsNewDialog newInstance(String title, String message, String button,
                                             @Nullable Runnable onButton) {
        WhatsNewDialog dialog = new WhatsNewDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_BUTTON, button);
        dialog.setArguments(args);
        dialog.onButton = onButton;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String title = args.getString(ARG_TITLE);
        String button = args.getString(ARG_BUTTON);
        return new AlertDialog.Builder(requireContext())
                .setTitle(TextUtils.isEmpty(title) ? getString(R.string.whats_new_title) : title)
                .setMessage(args.getString(ARG_MESSAGE))
                .setPositiveButton(TextUtils.isEmpty(button) ? getString(R.string.whats_new_button) : button,
                        (d, which) -> {
                            d.dismiss();
                            if (onButton != null) onButton.run();
                        })
                .create();
    }
}
