package analytics5;

import hs.h_2;
import hs.i_2;

public final class SessionClock {
    /**
     * Built from Initializer.instance, which seeds from the current time.
     */
    public final h_2<us.d_2> clock = i_2.b(Initializer.instance);
}
