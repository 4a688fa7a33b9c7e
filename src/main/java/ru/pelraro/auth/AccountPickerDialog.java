/*
 * Shows the accounts given to newInstance as a list of their names; tapping one calls startOAuth
 * on the host activity with that account, and cancelling calls onAuthCancelled. The accounts live
 * in the fragment's arguments, so they survive the fragment being recreated.
 */
package ru.pelraro.auth;

import android.accounts.Account;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device accounts the caller may sign in with; the picked one starts OAuth in the host
 * activity, closing the list cancels the sign-in.
 */
public class AccountPickerDialog extends DialogFragment {

    private static final String EXTRA_ACCOUNTS = "accounts";

    public static AccountPickerDialog newInstance(ArrayList<Account> accounts) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(EXTRA_ACCOUNTS, accounts);
        AccountPickerDialog dialog = new AccountPickerDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final List<Account> accounts = requireArguments().getParcelableArrayList(EXTRA_ACCOUNTS);
        // Names are filled by index, so the clicked item's index maps back to the same account.
        String[] names = new String[accounts.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = accounts.get(i).name;
        }
        // The host activity must implement AuthCallback, or the casts here and in onCancel throw
        // ClassCastException.
        return new AlertDialog.Builder(requireActivity())
                .setItems(names, (dialog, which) -> ((AuthCallback) requireActivity()).startOAuth(accounts.get(which)))
                .create();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        ((AuthCallback) requireActivity()).onAuthCancelled();
    }
}
