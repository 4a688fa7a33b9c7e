package net.torbeto;

/**
 * Wait of initialInterval * multiplier^(retry-1) ms, capped at maxInterval and spread by jitter (a fraction of the wait).
 */
public final class ExponentialBackoff implements Backoff {
    public final long initialInterval;
    public final float multiplier;
    public final long maxInterval;
    public final float jitter;

    public ExponentialBackoff(long initialInterval, float multiplier, long maxInterval, float jitter) {
        this.initialInterval = initialInterval;
        this.multiplier = multiplier;
        this.maxInterval = maxInterval;
        this.jitter = jitter;
    }
}
