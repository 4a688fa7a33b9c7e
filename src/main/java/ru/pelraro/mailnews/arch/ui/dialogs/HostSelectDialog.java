package ru.pelraro.mailnews.arch.ui.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import ru.pelraro.mailnews.arch.settings.SettingsProvider;

/**
 * The debug settings' server choice: edits the news API address the settings keep; OK saves it
 * (blank = the default) and tells the listener, which clears what came from the old server.
 */
public class HostSelectDialog extends DialogFragment {

    public interface Listener {
        void onHostChanged();
    }

    private Listener listener;

    public static HostSelectDialog newInstance() {
        return new HostSelectDialog();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final SettingsProvider settings = new SettingsProvider(requireContext());
        final EditText input = new EditText(requireContext());
        input.setText(settings.getApiUrl());
        return new AlertDialog.Builder(requireContext())
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String before = settings.getApiUrl();
                    settings.setApiUrl(input.getText().toString());
                    if (listener != null && !before.equals(settings.getApiUrl())) {
                        listener.onHostChanged();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
