package ru.pelraro.mailnews.arch.ui.activities.delegates;

/**
 * Applies a stored setting to a screen (inject) and lets go of the screen again (release).
 */
public interface Injector<T> {

    void inject(T target);

    void release(T target);
}
