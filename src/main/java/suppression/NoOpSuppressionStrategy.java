/*
 * A suppression strategy whose addSuppressed does nothing, so the primary throwable gets no
 * suppressed entries.
 */
package suppression;

import support.SuppressionStrategy;

/**
 * A strategy that discards suppressed exceptions.
 */
public final class NoOpSuppressionStrategy extends SuppressionStrategy {
	public NoOpSuppressionStrategy() {
		super(1);
	}

	@Override
	public final void addSuppressed(Throwable exception, Throwable suppressed) {
	}
}
