package analytics5;

import kotlin.Lazy;
import hs.i_2;

public final class SessionClock {
    /**
     * Built from Initializer.instance, which seeds from the current time.
     */
    public final Lazy<us.d_2> clock = i_2.b(Initializer.instance);
}
