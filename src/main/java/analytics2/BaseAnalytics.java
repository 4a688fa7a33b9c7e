package analytics2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import analytics7.AnalyticsLogger;

import analytics7.AnalyticsTracker;

import app.rubrics.datasource.CacheFactory;

import regex.StringSearch;

import tuple.Pair2;

/**
 * Base for the analytics classes here; their events pass through logEvent below, which may append
 * the session uid.
 */
public abstract class BaseAnalytics extends AnalyticsLogger {
    public static final Companion Companion = new Companion();
    public final CacheFactory session;

    @Override
    public void logEvent(String analyticsEvent, hs.l_2... params) {
        final String uid = session.getUid();
        if (session.isUidEnabled() && uid != null) {
            // Every event also carries the user id while it is enabled.
            final List<hs.l_2> allParams = new ArrayList<>(2);
            Collections.addAll(allParams, params);
            allParams.add(new Pair2<>("mobs_uid", uid));
            // Both branches pass a fresh array, so the caller's params array is never handed on.
            super.logEvent(analyticsEvent, allParams.toArray(new hs.l_2[allParams.size()]));
        } else {
            super.logEvent(analyticsEvent, Arrays.copyOf(params, params.length));
        }
    }

    /**
     * The screens' name for logEvent.
     */
    public final void trackEvent(String analyticsEvent, hs.l_2... params) {
        logEvent(analyticsEvent, params);
    }

    public BaseAnalytics(List<? extends AnalyticsTracker> trackers, CacheFactory session) {
        super(trackers);
        this.session = session;
    }

    /** The url as events carry it: without its query. */
    public final String formatUrl(String url) {
        return stripQuery(url);
    }

    // Drops everything from the first '?' on.
    public final String stripQuery(String url) {
        int index = StringSearch.indexOf(url, '?', 0, false, 6);
        // A url with no '?' comes back unchanged; "a?b=1" gives "a".
        return index >= 0 ? url.substring(0, index) : url;
    }

    public static final class Companion {
        private Companion() {
        }

    }

}
