// Stand-in for Firebase Messaging's internal queue kept in shared preferences (not served): the topic store's
// queue of pending subscribe operations, made by create.
package app.messaging;

import android.content.SharedPreferences;

import java.util.concurrent.Executor;

public class PreferenceQueue {

    public static PreferenceQueue create(SharedPreferences preferences, String name, String separator, Executor executor) {
        return new PreferenceQueue();
    }
}
