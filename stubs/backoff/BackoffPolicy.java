// Stand-in for the API SDK's exponential backoff (recovered name backoff.BackoffPolicy): delay starts at the first
// delay and grows by factor up to the longest delay on each nextDelay; attempts counts them.
package backoff;

public class BackoffPolicy {
    private final long maxDelay;
    private final float factor;
    public long delay;
    public int attempts;

    /** Kotlin default-argument form: jitter and its spread are not used here. */
    public BackoffPolicy(long firstDelay, long maxDelay, float factor, float jitter, float spread, int defaultsMask) {
        this.delay = firstDelay;
        this.maxDelay = maxDelay;
        this.factor = factor;
    }

    public void nextDelay() {
        attempts++;
        delay = Math.min((long) (delay * factor), maxDelay);
    }
}
