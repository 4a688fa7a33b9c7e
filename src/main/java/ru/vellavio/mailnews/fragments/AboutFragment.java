package ru.vellavio.mailnews.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import ru.pelraro.mailnews.R;

/**
 * The main pager's information page: the about screen that AboutActivity shows, as a page.
 */
public class AboutFragment extends Fragment {

    /**
     * Set for a Samsung store build: market links then open Samsung's store and Back from the main
     * screen ends the app. Nothing sets it in this build.
     */
    public static boolean isSamsung;

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ac_about, container, false);
    }
}
