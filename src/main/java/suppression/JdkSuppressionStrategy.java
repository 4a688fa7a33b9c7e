package suppression;

import support.SuppressionStrategy;

/**
 * A strategy that records suppressed exceptions through {@link Throwable#addSuppressed}.
 */
public final class JdkSuppressionStrategy extends SuppressionStrategy {

	public JdkSuppressionStrategy() {
		super(1);
	}

	@Override
	public final void addSuppressed(Throwable exception, Throwable suppressed) {
		// Throwable.addSuppressed throws on null or self-suppression and may disable recording.
		exception.addSuppressed(suppressed);
	}

}
