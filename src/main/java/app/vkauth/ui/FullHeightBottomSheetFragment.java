package app.vkauth.ui;

import android.app.Dialog;
import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A bottom sheet fragment shown at the full height of the screen: its dialog is expanded as it
 * shows (DialogShowListener).
 */
public class FullHeightBottomSheetFragment extends BottomSheetDialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogShowListener(this));
        return dialog;
    }
}
