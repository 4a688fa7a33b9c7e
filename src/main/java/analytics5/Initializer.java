package analytics5;

import rs.a_2;
import ss.m_2;

public final class Initializer extends m_2 implements a_2 {
    /**
     * Shared instance; every invoke call reads the clock again.
     */
    public static final Initializer instance = new Initializer();

    public Initializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The seed differs for every call made in a different millisecond.
        long tsl = System.currentTimeMillis();
        // seeded with the low and high 32 bits of the current time
        return new us.d_2((int) tsl, (int) (tsl >> 32));
    }
}
