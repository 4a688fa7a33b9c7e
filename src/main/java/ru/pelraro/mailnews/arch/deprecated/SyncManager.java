package ru.pelraro.mailnews.arch.deprecated;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Tells list adapters how a sync of the news ended. Two channels: PrimarySync (the main lists)
 * and SecondarySync (tag lists). A listener hears one end of a sync and is then dropped; one that
 * wants the next adds itself again (the adapters do so after a failed sync). Listeners are held
 * weakly.
 */
public final class SyncManager {

    public interface SyncListener {
        void onSyncResult(boolean succeed, int firstVisibleStory, LoadResult result);

        void onDataChanged();
    }

    public static final Channel PrimarySync = new Channel();
    public static final Channel SecondarySync = new Channel();

    private SyncManager() {
    }

    public static final class Channel {
        private final Set<SyncListener> listeners = Collections.newSetFromMap(new WeakHashMap<SyncListener, Boolean>());

        public synchronized void addListener(SyncListener listener) {
            if (listener != null) {
                listeners.add(listener);
            }
        }

        public synchronized void removeListener(SyncListener listener) {
            listeners.remove(listener);
        }

        /** The end of a sync: each listener hears it once and is dropped. */
        public void notifyResult(boolean succeed, int firstVisibleStory, LoadResult result) {
            List<SyncListener> now;
            synchronized (this) {
                now = new ArrayList<>(listeners);
                listeners.clear();
            }
            for (SyncListener l : now) {
                l.onSyncResult(succeed, firstVisibleStory, result);
            }
        }

        /** The stored news changed: every listener hears it and stays. */
        public void notifyDataChanged() {
            List<SyncListener> now;
            synchronized (this) {
                now = new ArrayList<>(listeners);
            }
            for (SyncListener l : now) {
                l.onDataChanged();
            }
        }
    }
}
