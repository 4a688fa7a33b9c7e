package analytics2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import analytics7.AnalyticsLogger;

import analytics7.AnalyticsTracker;

import app.rubrics.datasource.CacheFactory;

import regex.StringSearch;

import kotlin.Pair;

/**
 * Base for the analytics classes here; their events pass through logEvent below, which may append
 * the session uid.
 */
public abstract class BaseAnalytics extends AnalyticsLogger {
    public static final Companion Companion = new Companion();
    public final CacheFactory session;

    @Override
    public void logEvent(String analyticsEvent, kotlin.Pair... params) {
        final String uid = session.getUid();
        if (session.isUidEnabled() && uid != null) {
            // Every event also carries the user id while it is enabled.
            final List<kotlin.Pair> allParams = new ArrayList<>(2);
            Collections.addAll(allParams, params);
            allParams.add(new Pair<>("mobs_uid", uid));
            // Both branches pass a fresh array, so the caller's params array is never handed on.
            super.logEvent(analyticsEvent, allParams.toArray(new kotlin.Pair[allParams.size()]));
        } else {
            super.logEvent(analyticsEvent, Arrays.copyOf(params, params.length));
        }
    }

    /**
     * The screens' name for logEvent.
     */
    public final void trackEvent(String analyticsEvent, kotlin.Pair... params) {
        logEvent(analyticsEvent, params);
    }

    /**
     * The settings screen's name for logEvent, with its parameters as it writes them: the enums'
     * toParam pairs and Kotlin pairs ("auth_type" to "vk_id") side by side; other values are skipped.
     */
    public final void log(String analyticsEvent, Object... params) {
        List<kotlin.Pair> pairs = new ArrayList<>();
        for (Object param : params) {
            if (param instanceof kotlin.Pair) {
                pairs.add((kotlin.Pair) param);
            } else if (param instanceof kotlin.Pair) {
                kotlin.Pair<?, ?> pair = (kotlin.Pair<?, ?>) param;
                pairs.add(new kotlin.Pair<>(pair.getFirst(), pair.getSecond()));
            }
        }
        logEvent(analyticsEvent, pairs.toArray(new kotlin.Pair[0]));
    }

    /** The news viewer's name for log. */
    public final void sendEvent(String analyticsEvent, Object... params) {
        log(analyticsEvent, params);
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
