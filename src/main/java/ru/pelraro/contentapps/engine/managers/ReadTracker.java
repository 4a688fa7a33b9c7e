package ru.pelraro.contentapps.engine.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashSet;
import java.util.Set;

/**
 * Marks the news the user opened: read marks are kept in the engine's settings ("read_news", the
 * set SettingsManager.isNewsRead looks in); viewed marks last while the process lives.
 */
public final class ReadTracker {

    private static final ReadTracker INSTANCE = new ReadTracker();

    private final Set<Long> viewed = new HashSet<>();

    private ReadTracker() {
    }

    public static ReadTracker getInstance() {
        return INSTANCE;
    }

    public void markRead(Context context, long newsId) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        Set<String> read = new HashSet<>(prefs.getStringSet("read_news", new HashSet<String>()));
        if (read.add(String.valueOf(newsId))) {
            prefs.edit().putStringSet("read_news", read).apply();
        }
    }

    public synchronized void markViewed(long newsId) {
        viewed.add(newsId);
    }

}
