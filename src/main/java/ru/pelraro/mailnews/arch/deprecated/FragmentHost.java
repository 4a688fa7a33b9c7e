package ru.pelraro.mailnews.arch.deprecated;

import androidx.fragment.app.Fragment;

/** An activity that keeps track of the list fragments shown in it; they register on creation. */
public interface FragmentHost {
    void registerFragment(Fragment fragment);
}
