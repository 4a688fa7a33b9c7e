/*
 * Shows a single-choice list of text size steps and saves the tapped step as a delta in the shared
 * preferences, then closes the dialog.
 */
package app.news.core.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.mailnews.R;

/**
 * The settings' text size chooser: seven steps, -3 to 3, saved where the screens read the step
 * (SettingsManager's font delta). The argument is the step marked while none is saved.
 */
public class FontSizeDialog extends DialogFragment {
    private static final String ARG_DEFAULT_STEP = "default_step";
    private static final String KEY_FONT_DELTA = "font_delta";

    public static FontSizeDialog newInstance(int defaultStep) {
        FontSizeDialog dialog = new FontSizeDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_DEFAULT_STEP, defaultStep);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A saved delta wins over the argument. requireArguments throws if the dialog was made
        // without newInstance.
        final int step = SettingsManager.getPrefs().getInt(KEY_FONT_DELTA, requireArguments().getInt(ARG_DEFAULT_STEP));
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.settings_font_size)
                .setSingleChoiceItems(R.array.font_size_steps, step + 3, (dialog, which) -> {
                    // The tapped row is shifted back before saving, so row 4 saves 1. apply writes
                    // in the background.
                    SettingsManager.getPrefs().edit().putInt(KEY_FONT_DELTA, which - 3).apply();
                    dialog.dismiss();
                })
                .create();
    }
}
