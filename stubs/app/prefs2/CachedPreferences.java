// Stand-in for the sign-in SDK's cached shared preferences (recovered name app.prefs2.CachedPreferences): an
// editor over the real SharedPreferences.Editor (delegate) whose commits run in the background, the batch of
// edits waiting for a commit, and the tracker (handler) of the batches still pending.
package app.prefs2;

import android.content.SharedPreferences;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class CachedPreferences {

    /** One batch of edits waiting for its commit. */
    public static final class PendingBatch {
    }

    /** The batches not yet committed; clear drops one once its commit has run. */
    public static class PendingTracker {
        public final Set<PendingBatch> pending = ConcurrentHashMap.newKeySet();

        public void clear(PendingBatch batch) {
            pending.remove(batch);
        }
    }

    public static class CachedEditor {
        public final SharedPreferences.Editor delegate;
        public final Object handler;

        public CachedEditor(SharedPreferences.Editor delegate, PendingTracker handler) {
            this.delegate = delegate;
            this.handler = handler;
        }
    }
}
