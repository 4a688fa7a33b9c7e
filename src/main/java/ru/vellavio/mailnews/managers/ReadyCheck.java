package ru.vellavio.mailnews.managers;

/**
 * Tells the image cache whether the app's settings are loaded, so that loading may start.
 */
public interface ReadyCheck {

    boolean isReady();
}
