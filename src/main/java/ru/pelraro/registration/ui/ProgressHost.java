package ru.pelraro.registration.ui;

/**
 * The screen that shows the progress of the confirmation steps' requests.
 */
public interface ProgressHost {

    void showProgress(String message);

    void hideProgress();
}
