package sorting;

import java.util.Comparator;

import app.ads.PendingEvent;

/**
 * Order of SlotCollection's pending events: the farthest value first, so that ViewportTracker,
 * which takes them from the end of the list, meets the nearest one first.
 */
public final class EventOrder {
    public static final Comparator<PendingEvent> COMPARATOR = (a, b) -> Float.compare(b.value, a.value);

    private EventOrder() {
    }
}
