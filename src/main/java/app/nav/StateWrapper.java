/*
 * Holds the last general state and the last navigation state as a nullable pair, with equality,
 * hashing and printing over both. A shared EMPTY instance has both states null. A placeholder
 * AppType is created statically alongside it.
 */
package app.nav;

import analytics5.EventState.State;
import app.model.AppType;
import kotlin.jvm.internal.Intrinsics;

public final class StateWrapper {
    public static final StateWrapper EMPTY;
    public static final AppType placeholder;
    public final State lastState;
    public final State lastNavState;

    static {
        // EMPTY is built through the mask constructor with both states null, so any StateWrapper
        // whose two states are null equals it.
        EMPTY = new StateWrapper();
        placeholder = new AppType();
    }

    // Default-arguments constructor: states flagged in the mask start out empty
    public StateWrapper(State lastState, State lastNavState, final int mask) {
        // Bit 1 forces lastState to null and bit 2 forces lastNavState to null, regardless of the
        // values passed.
        this.lastState = (mask & 1) != 0 ? null : lastState;
        this.lastNavState = (mask & 2) != 0 ? null : lastNavState;
    }

    public StateWrapper() {
        // Mask 3 sets both bits, so every instance made this way equals EMPTY.
        this(null, null, 3);
    }

    public StateWrapper(final State lastState, final State lastNavState) {

        this.lastState = lastState;
        this.lastNavState = lastNavState;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof StateWrapper)) {
            return false;
        }
        final StateWrapper that = (StateWrapper) other;
        if (!Intrinsics.areEqual(this.lastState, that.lastState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastNavState, that.lastNavState)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // A null state hashes as 0, so EMPTY hashes to 0*31+0 = 0.
        int hash = this.lastState == null ? 0 : this.lastState.hashCode();
        return hash * 31 + (this.lastNavState == null ? 0 : this.lastNavState.hashCode());
    }

    @Override
    public String toString() {
        return "StateWrapper(lastState=" + this.lastState + ", lastNavState=" + this.lastNavState + ")";
    }
}
