/*
 * Base for event builders: a subclass supplies createEvent, and dispatch decides whether
 * statistics accept the event before recording it. The stats switch and the configured filter
 * decide acceptance. Then a time, either the timestamp field or TimeSource.now(), and a state from
 * the stored or transient source are chosen. On the main thread, generation and saving go to the
 * stats executor through an EventRunnable. Elsewhere the event is generated and saved inline.
 * Every path except a null createEvent returns the event, whether or not it was saved.
 */
package app.events;

import android.os.Looper;
import android.util.Log;

import analytics5.EventData;
import analytics5.Filter2;
import analytics5.EventGenerator;
import analytics5.EventState;

import app.clock.DefaultTimeProvider;
import logging.Logger2;
import app.statistics.EventRunnable;
import app.statistics.StatsConfig;
import app.stats.StatEvent;
import app.time.TimeSource;

import kotlin.Lazy;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

import rs.a_2;

/**
 * A class that helps with the process of event dispatching.
 */
public abstract class EventDispatcher<E extends StatEvent> {
    /**
     * Passed to saveEvent or to EventRunnable; dispatch itself only reads it.
     */
    public boolean sendImmediately;
    public boolean highPriority;
    /**
     * Null after construction; if set later, dispatch uses it as the event time instead of
     * TimeSource.now().
     */
    public Long timestamp;

    /**
     * Bit 1 of {@code mask} resets {@code sendImmediately}, bit 2 resets {@code highPriority};
     * the given timestamp is not used.
     */
    public EventDispatcher(boolean sendImmediately, boolean highPriority, Long timestamp, int mask) {
        // For example, mask 3 forces both flags false, and mask 0 keeps both arguments.
        this.sendImmediately = (mask & 1) != 0 ? false : sendImmediately;
        this.highPriority = (mask & 2) != 0 ? false : highPriority;
        this.timestamp = null;
    }

    /**
     * @return created event
     */
    public abstract E createEvent();

    /**
     * Creates an event in memory and dispatches it.
     */
    public final E dispatch() {
        final E event = createEvent();
        // A null from createEvent ends dispatch with no filtering, logging or saving.
        if (event == null) {
            return null;
        }
        final StatsConfig stats = StatsConfig.INSTANCE;
        // Local copies fix the flag and time values for this call, including the work handed to
        // the executor.
        final boolean sendImmediately = this.sendImmediately;
        final boolean highPriority = this.highPriority;
        final Long timestamp = this.timestamp;
        // Stays false when stats are disabled or no filter is set, so the event is returned
        // unsaved.
        boolean accepted = false;
        if (stats.isEnabled()) {
            final StatsConfig.Settings settings = StatsConfig.settings;
            a_2<Boolean> flagSupplier;
            Boolean flag = null;
            if (settings != null && (flagSupplier = settings.flagSupplier) != null) {
                flag = flagSupplier.invoke();
            }
            final Filter2 filter = StatsConfig.filter;
            if (filter != null) {
                // The second argument is true when the supplier is missing, returns null or
                // returns false.
                accepted = filter.matches(event, flag == null || !flag);
            }
        }
        if (!accepted) {
            return event;
        }
        // This one value picks the state source and is also passed on as isStored.
        final boolean isStored = event.isStoreImmediately();
        final long time;
        if (timestamp != null) {
            time = timestamp;
        } else {
            final StatsConfig.Settings settings = StatsConfig.settings;
            // With no timestamp set, a null timeProvider throws here, yet the time itself is read
            // from TimeSource.now().
            Objects.requireNonNull((DefaultTimeProvider) settings.timeProvider);
            time = TimeSource.now();
        }
        final EventState state = (isStored ? StatsConfig.storedStates : StatsConfig.transientStates).get();
        final StatsConfig.Settings settings = StatsConfig.settings;
        if (settings != null) {
            final EventGenerator generator = settings.eventGenerator;
            if (generator != null) {
                // Off the main thread the event is generated right away, on it the work goes to the executor
                if (Objects.equals(Looper.myLooper(), Looper.getMainLooper())) {
                    ((ExecutorService) ((Lazy) StatsConfig.executor).getValue())
                            .execute(new EventRunnable(generator, time, event, state, sendImmediately, isStored, highPriority));
                    return event;
                }
                EventData data = generator.generate(time, event, state);
                // A "NO_PLATFORM" result is logged and dropped, and the event is still returned.
                if (Objects.equals(data.platform().value(), "NO_PLATFORM")) {
                    Log.w("Stat", "No suitable event generator found for event, saving cancelled");
                    data = null;
                }
                if (data != null) {
                    stats.saveEvent(sendImmediately, isStored, highPriority, event, data);
                }
                return event;
            }
        }
        // Reached only for accepted events when settings or its eventGenerator is null; rejected
        // events never throw.
        throw new IllegalStateException("Null event generator!");
    }

    /**
     * Logs a message if the value is null, and returns the value.
     */
    public final <T> T requireValue(T value) {
        // Only logs: the null is still returned, so callers must handle it.
        if (value == null) {
            Logger2.error("Incorrect event with null value in event " + ((ss.e_2) ss.b0_2.a(getClass())).a() + ".");
        }
        return value;
    }
}
