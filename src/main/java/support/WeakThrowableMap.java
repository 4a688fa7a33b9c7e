package support;

import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import suppression.ThrowableRef;

/**
 * The suppressed exceptions of each throwable, keyed by a weak reference to it; keys whose
 * throwable was collected show up in queue (WeakSuppressionStrategy drops them).
 */
public final class WeakThrowableMap {
    public final ConcurrentHashMap<ThrowableRef, List<Throwable>> map = new ConcurrentHashMap<>(16, 0.75f, 10);
    public final ReferenceQueue<Throwable> queue = new ReferenceQueue<>();

    /** The int only tells this constructor apart; it is not kept. */
    public WeakThrowableMap(int kind) {
    }
}
