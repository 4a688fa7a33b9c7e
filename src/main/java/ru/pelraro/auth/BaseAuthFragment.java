package ru.pelraro.auth;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * Base of the sign-in screens: shows an error of the flow to the user.
 */
public abstract class BaseAuthFragment extends Fragment {

    protected void showError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    protected void hideError() {
    }
}
