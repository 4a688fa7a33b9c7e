package analytics5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Sequence numbers of stat events: the next after the start state, or a clock-seeded base for a new session. */
public class EventStateTest {

    @Test
    public void nextIdFollowsTheStartStateOrTheSessionClock() {
        EventState state = new EventState();
        int fresh = state.getNextId();
        assertTrue(fresh > 1_000 && fresh <= 10_000_000);

        state.setStartState(new EventState.State(41, "2026-12-15T01:00:00"));
        assertEquals(42, state.getNextId());
        assertEquals(41, state.getStartId());
        assertEquals(0, state.getEndId());
    }
}
