/*
 * Contract for holding callers to a given number of calls per time window, with the window length
 * given in milliseconds.
 */
package throttle;

public interface RateLimiter {
    void throttle(int windowCount, long windowLengthMillis);
}
