// Stand-in for Firebase Messaging's internal topics store (not served): the one store of the process is kept
// weakly in instanceRef; operationQueue holds its pending operations.
package app.messaging;

import android.content.SharedPreferences;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public class TopicStore {
    public static WeakReference<TopicStore> instanceRef;

    public PreferenceQueue operationQueue;

    public TopicStore(SharedPreferences preferences, Executor executor) {
    }
}
