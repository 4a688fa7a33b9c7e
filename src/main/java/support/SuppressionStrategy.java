package support;

/**
 * How one exception records another that it suppressed (see the strategies in package suppression).
 */
public abstract class SuppressionStrategy {

    public SuppressionStrategy() {
    }

    /** The int only tells the strategies' constructors apart; it is not kept. */
    public SuppressionStrategy(int kind) {
    }

    public abstract void addSuppressed(Throwable exception, Throwable suppressed);
}
