package ru.pelraro.mailnews.arch.utils;

import android.util.Log;

import java.util.Collections;

import ru.pelraro.analytics.AnalyticsTracker;
import ru.pelraro.mailnews.arch.session.SessionManager;

/**
 * Writes a screen's ad events to the log under the screen's tag and hands them to the app's
 * analytics tracker as an event of that tag.
 */
public class DefaultAdLogger implements AdLogger {

    private final String tag;
    private final SessionManager sessionManager;
    private final AnalyticsTracker tracker;

    public DefaultAdLogger(String tag, SessionManager sessionManager, AnalyticsTracker tracker) {
        this.tag = tag;
        this.sessionManager = sessionManager;
        this.tracker = tracker;
    }

    @Override
    public void log(String message) {
        Log.d(tag, message);
        if (tracker != null) {
            tracker.track(tag, Collections.singletonMap("message", message));
        }
    }
}
