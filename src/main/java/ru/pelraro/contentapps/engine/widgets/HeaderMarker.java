package ru.pelraro.contentapps.engine.widgets;

/**
 * Listener that LockableScrollView keeps for reaching the bottom of its content (whole content
 * or one page of it).
 */
public interface HeaderMarker {
}
