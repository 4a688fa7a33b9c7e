/*
 * Holds a lazily built us.d_2, created on first access from the current time.
 */
package analytics5;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SessionClock {
    public final Lazy<us.d_2> clock = LazyKt.lazy(Initializer.instance);
}
