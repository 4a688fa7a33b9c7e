// Stand-in for the sign-in SDK's stat-event queue (recovered name queue.EventQueue): the events
// waiting to be sent; the SDK's stat sender is not rebuilt, so nothing is queued.
package queue;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class EventQueue {

    public static final ConcurrentLinkedQueue<Event> QUEUE = new ConcurrentLinkedQueue<>();

    private EventQueue() {
    }

    /** One queued event. */
    public static final class Event {
    }
}
