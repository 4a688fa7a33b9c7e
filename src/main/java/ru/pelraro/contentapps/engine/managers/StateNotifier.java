package ru.pelraro.contentapps.engine.managers;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Screens whose parts follow one state (MAIN: the main screen, ARTICLE: the article screen). Each
 * part attaches itself under a key; a later attach under the same key replaces the earlier one.
 * Viewers are held weakly, so an attached view does not outlive its screen. A key is set while a
 * load for it runs (its loader sets and clears it), so a second load does not start meanwhile.
 */
public enum StateNotifier {
    MAIN,
    ARTICLE;

    private final Map<Long, WeakReference<Object>> viewers = new HashMap<>();

    public synchronized void attachViewer(Long key, Object viewer) {
        viewers.put(key, new WeakReference<>(viewer));
    }

    /** The part attached under the key, null when none is (or it is gone). */
    public synchronized Object getViewer(Long key) {
        final WeakReference<Object> ref = viewers.get(key);
        return ref != null ? ref.get() : null;
    }

    private final Set<Long> busy = new HashSet<>();

    public synchronized boolean isSet(Long key) {
        return busy.contains(key);
    }

    public synchronized void set(Long key, boolean on) {
        if (on) {
            busy.add(key);
        } else {
            busy.remove(key);
        }
    }
}
