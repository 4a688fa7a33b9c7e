/*
 * Holds one retry sequence's backoff settings and limits, plus the retryCount and totalDelay
 * counters that RetryWhenHandler raises on each error it accepts.
 */
package net.torbeto;

public final class RetryState {
    public final Backoff backoff;
    public final int maxRetries;
    public final long maxTotalDelay;
    /**
     * Starts at 0, and RetryWhenHandler only ever increments it.
     */
    public int retryCount;
    public long totalDelay;

    public RetryState(Backoff backoff, int maxRetries, long maxTotalDelay) {
        this.backoff = backoff;
        this.maxRetries = maxRetries;
        this.maxTotalDelay = maxTotalDelay;
    }
}
