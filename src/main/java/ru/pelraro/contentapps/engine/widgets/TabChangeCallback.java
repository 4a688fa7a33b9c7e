package ru.pelraro.contentapps.engine.widgets;

/**
 * Listener for tab switches of a FragmentsTabHost.
 */
public interface TabChangeCallback {
}
