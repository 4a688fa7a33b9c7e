package ru.pelraro.registration.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import resources.app.registration.Layouts;

/**
 * The registration form shown inside the login screen (the same form the registration activity
 * shows); its arguments are those of the message that asked for it.
 */
public class RegistrationFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(Layouts.registration, container, false);
    }
}
