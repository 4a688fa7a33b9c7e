package analytics4;

import android.content.Context;
import android.util.Log;

import com.vk.dto.common.id.UserId;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;
import tracking.ScreenParamsHolder;

/**
 * The sign-in funnel's analytics: the events and screens of the auth flows. Written from its
 * callers. Sending to the outside stat service is not part of the project: each event is recorded
 * here (with the screen it belongs to and the context values set for it) and logged.
 */
public final class Analytics {
    public static final Analytics INSTANCE = new Analytics();
    public static final Analytics instance = INSTANCE;
    public static final Tracker tracker = new Tracker();
    public static final Tracker eventTracker = tracker;
    public static final ScreenParamsHolder screenParams = new ScreenParamsHolder();

    /** Set around one event of a silent-token exchange; null otherwise. */
    public static volatile String silentToken;
    public static volatile String silentTokenUuid;
    public static volatile UserId userId;
    public static volatile int errorCode;
    public static volatile int lastErrorCode;

    public static volatile Context context;

    public final void initialize(Context context, Object config) {
        Analytics.context = context;
    }

    public final void track(Enum<?> type, List<?> params) {
        tracker.track(type, params);
    }

    public final void trackEvent(Enum<?> type, List<?> params) {
        tracker.track(type, params);
    }

    public final void logEvent(Enum<?> type, List<?> params) {
        tracker.track(type, params);
    }

    /** A new flow: no screen is current any more. */
    public final void resetFlow() {
        tracker.screen = null;
    }

    public final void trackScreen(Enum<?> screen, List<?> params, boolean skippable) {
        tracker.screen = screen;
        tracker.record(new Event("screen", screen, params));
    }

    /** Kotlin default-argument form: the first argument (the dispatcher) is always defaulted. */
    public static void trackScreen$default(Analytics analytics, Object dispatcher, Enum<?> screen, List<?> params, boolean skippable, int mask) {
        analytics.trackScreen(screen, params, skippable);
    }

    public static void trackFailure(Enum<?> type, List<?> params, Object error) {
        tracker.record(new Event("failure", type, params));
    }

    /** Kotlin default-argument form of running a funnel action; the action runs at once. */
    public static void track(Object dispatcher, Function0<?> action, int mask) {
        action.invoke();
    }

    /** One recorded event: its kind, type, parameters, screen and context at the time. */
    public static final class Event {
        public final String kind;
        public final Enum<?> type;
        public final List<?> params;
        public final Enum<?> screen;
        public final String silentToken;
        public final UserId userId;

        Event(String kind, Enum<?> type, List<?> params) {
            this.kind = kind;
            this.type = type;
            this.params = params == null ? Collections.emptyList() : new ArrayList<>(params);
            this.screen = tracker.screen;
            this.silentToken = Analytics.silentToken;
            this.userId = Analytics.userId;
        }
    }

    public static final class Tracker {
        public final List<Event> events = Collections.synchronizedList(new ArrayList<>());
        volatile Enum<?> screen;

        public final void track(Enum<?> type, List<?> params) {
            record(new Event("event", type, params));
        }

        /** The screen of the current flow, or null before a screen is tracked or after a reset. */
        public final Enum<?> current() {
            return screen;
        }

        final void record(Event event) {
            events.add(event);
            Log.d("Analytics", event.kind + " " + event.type + " on " + event.screen + " " + event.params);
        }
    }
}
