/*
 * Builds an AlertDialog whose only content is the "message" argument that newInstance stores in
 * the arguments.
 */
package ru.pelraro.contentapps.engine.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/** A plain dialog showing one message (the "message" argument), closed by back or a touch outside when cancelable. */
public class SimpleDialogFragment extends DialogFragment {

    public static SimpleDialogFragment newInstance() {
        return newInstance(null);
    }

    public static SimpleDialogFragment newInstance(String message) {
        SimpleDialogFragment fragment = new SimpleDialogFragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Missing arguments or a missing message both reach the builder as null, which is also
        // what the no-argument newInstance stores.
        String message = getArguments() != null ? getArguments().getString("message") : null;
        return new AlertDialog.Builder(getActivity()).setMessage(message).create();
    }
}
