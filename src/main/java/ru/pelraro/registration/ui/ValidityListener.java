package ru.pelraro.registration.ui;

/**
 * Told when a field's value turns valid or invalid.
 */
public interface ValidityListener {
    void onValidityChanged(boolean valid);
}
