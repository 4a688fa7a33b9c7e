package ru.pelraro.contentapps.engine.managers;

import androidx.fragment.app.FragmentActivity;

/** A screen that hosts the engine's content: whether it is active and the activity itself. */
public interface ActivityHost {
    boolean isActive();

    FragmentActivity getActivity();
}
