package suppression;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * A {@link WeakReference} to a {@link Throwable}.
 * <p>
 * {@link #hashCode()} and {@link #equals(Object)} work on the identity of the referenced
 * throwable rather than on the reference, so instances can be used as map keys.
 */
public final class ThrowableRef extends WeakReference<Throwable> {

	public final int identityHash;

	public ThrowableRef(Throwable throwable, ReferenceQueue<Throwable> queue) {
		super(throwable, queue);
		// Captured once so hashCode stays the same after the throwable is collected and get()
		// returns null, so a queued reference still finds its map entry.
		this.identityHash = System.identityHashCode(throwable);
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj != null && obj.getClass() == ThrowableRef.class) {
			if (this == obj) return true;
			ThrowableRef r = (ThrowableRef) obj;
			//noinspection ObjectEquality
			return this.identityHash == r.identityHash && this.get() == r.get();
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return this.identityHash;
	}
}
