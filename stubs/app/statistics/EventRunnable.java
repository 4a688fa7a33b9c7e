// Stand-in for the statistics SDK's background event task (recovered name app.statistics.EventRunnable): generates
// the event's data off the main thread and saves it, as the dispatcher does on other threads.
package app.statistics;

import analytics5.EventData;
import analytics5.EventGenerator;
import analytics5.EventState;
import app.stats.StatEvent;

public final class EventRunnable implements Runnable {
    private final EventGenerator generator;
    private final long time;
    private final StatEvent event;
    private final EventState state;
    private final boolean sendImmediately;
    private final boolean isStored;
    private final boolean highPriority;

    public EventRunnable(EventGenerator generator, long time, StatEvent event, EventState state, boolean sendImmediately,
                         boolean isStored, boolean highPriority) {
        this.generator = generator;
        this.time = time;
        this.event = event;
        this.state = state;
        this.sendImmediately = sendImmediately;
        this.isStored = isStored;
        this.highPriority = highPriority;
    }

    @Override
    public void run() {
        EventData data = generator.generate(time, event, state);
        if (!"NO_PLATFORM".equals(data.platform().value())) {
            StatsConfig.INSTANCE.saveEvent(sendImmediately, isStored, highPriority, event, data);
        }
    }
}
