package ru.pelraro.contentapps.engine.managers;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Screens whose parts follow one state (MAIN: the main screen, ARTICLE: the article screen). Each
 * part attaches itself under a key; a later attach under the same key replaces the earlier one.
 * Viewers are held weakly, so an attached view does not outlive its screen.
 */
public enum StateNotifier {
    MAIN,
    ARTICLE;

    private final Map<Long, WeakReference<Object>> viewers = new HashMap<>();

    public synchronized void attachViewer(Long key, Object viewer) {
        viewers.put(key, new WeakReference<>(viewer));
    }
}
