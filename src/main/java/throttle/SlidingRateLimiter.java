package throttle;

import android.os.SystemClock;

import java.util.ArrayDeque;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the times of the last windowCount calls in one static deque and makes each call wait until
 * the oldest of them is windowLengthMillis old.
 */
public final class SlidingRateLimiter implements RateLimiter {
    public static final SlidingRateLimiter INSTANCE = new SlidingRateLimiter();
    /**
     * After adjustWindow it holds exactly windowCount entries; zero entries pad a window that has
     * not filled yet.
     */
    public static final ArrayDeque<Long> timestamps = new ArrayDeque<>();

    /**
     * Blocks the caller until at most {@code windowCount} calls fall within the last
     * {@code windowLengthMillis} milliseconds.
     */
    @Override
    public synchronized void throttle(int windowCount, long windowLengthMillis) {
        try {
            adjustWindow(windowCount);
            long now = SystemClock.elapsedRealtime();
            timestamps.addLast(now);
            // The append makes the size windowCount + 1, so removing the head restores the size
            // and yields the oldest time.
            Long firstTimestamp = timestamps.removeFirst();
            Intrinsics.checkNotNullExpressionValue(firstTimestamp, "firstTimestamp");
            // Example: window 1000 ms, oldest 4200, now 4700, so the call sleeps 500 ms. A zero
            // pad gives a non-positive delay once uptime exceeds the window.
            long delay = windowLengthMillis - (now - firstTimestamp);
            if (delay > 0L) {
                Thread.sleep(delay);
                timestamps.pollLast();
                timestamps.addLast(SystemClock.elapsedRealtime());
            }
        } catch (Throwable e) {
            // This lets InterruptedException from sleep pass without a throws clause.
            throw sneakyThrow(e);
        }
    }

    // Pads the front with zero timestamps or drops the oldest ones until the window has the requested size
    public final synchronized void adjustWindow(int windowCount) {
        int i = 0;
        if (windowCount != timestamps.size()) {
            if (windowCount > timestamps.size()) {
                int diff2 = windowCount - timestamps.size();
                while (i < diff2) {
                    i++;
                    timestamps.addFirst(0L);
                }
            } else {
                int diff3 = timestamps.size() - windowCount;
                while (i < diff3) {
                    i++;
                    timestamps.removeFirst();
                }
            }
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
