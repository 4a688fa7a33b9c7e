// Stand-in for the superapp kit's stats user-id provider (recovered name tracking.Clock, a Function0<Long>): no
// superapp user is signed in here, so the id is 0.
package tracking;

import functions.Function0;

public final class Clock implements Function0<Long> {

    public static final Clock INSTANCE = new Clock();

    @Override
    public Long invoke() {
        return 0L;
    }
}
