package suppression;

import java.lang.ref.Reference;
import java.util.List;
import java.util.Objects;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import support.SuppressionStrategy;
import support.WeakThrowableMap;

/**
 * A strategy to record suppressed exceptions without hindering GC of throwables
 * in the exception chain, by keeping weak references inside the suppression record-keeping mechanism.
 */
public final class WeakSuppressionStrategy extends SuppressionStrategy {
	public final WeakThrowableMap suppressedByThrowable = new WeakThrowableMap(1);

	@Override
	public final void addSuppressed(Throwable root, Throwable suppressed) {
		// Identity check runs before the null check, so passing null for both throws
		// IllegalArgumentException.
		if (suppressed == root) {
			throw new IllegalArgumentException("Self suppression is not allowed.", suppressed);
		} else {
			Objects.requireNonNull(suppressed, "The suppressed exception cannot be null.");
			WeakThrowableMap suppressedByThrowable = this.suppressedByThrowable;
			// Drop entries whose throwables have already been collected.
			while (true) {
				Reference reference = suppressedByThrowable.queue.poll();
				if (reference == null) {
					break;
				}
				suppressedByThrowable.map.remove(reference);
			}
			// This lookup key has no queue and is never enqueued; only the stored key below is
			// registered.
			ThrowableRef key = new ThrowableRef(root, null);
			List<Throwable> list = suppressedByThrowable.map.get(key);
			if (list == null) {
				// Vector is synchronized, so threads sharing one list can add concurrently.
				list = new Vector<>(2);
				// If another thread inserted first, its list is used, so no suppressed throwable
				// is lost.
				List<Throwable> existing = (List) ((ConcurrentHashMap) suppressedByThrowable.map)
						.putIfAbsent(new ThrowableRef(root, suppressedByThrowable.queue), list);
				if (existing != null) {
					list = existing;
				}
			}
			list.add(suppressed);
		}
	}

	public WeakSuppressionStrategy() {
		super(1);
	}
}
