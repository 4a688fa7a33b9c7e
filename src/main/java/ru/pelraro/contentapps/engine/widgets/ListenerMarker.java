package ru.pelraro.contentapps.engine.widgets;

/**
 * Listener that LockableScrollView keeps for scroll changes.
 */
public interface ListenerMarker {
}
