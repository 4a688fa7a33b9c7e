package state;

import core.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StateMachine {
    public State currentState;

    public StateMachine() {
        // Start in the Disconnected state
        this.currentState = Disconnected.instance;
    }

    // Method for transitioning with a callback
    public final boolean transitionTo(State newState, Function0<Unit> onTransformed) {
        // Check if the transition is allowed from the current state
        if (currentState.getAllowedTransitions().contains(newState)) {
            // The state changes before the callback runs, so the callback sees the new state, and
            // the state stays changed if the callback throws.
            currentState = newState;  // Transition is allowed, change the state
            onTransformed.invoke();  // Trigger the callback
            return true;  // Transition successful
        } else {
            // A disallowed target leaves the state unchanged and never invokes the callback.
            return false;  // Transition not allowed
        }
    }

    // Uses the NoOpCallback when bit 2 of the mask is set
    public static boolean transitionTo$default(StateMachine machine, State newState, Function0<Unit> onTransformed, int mask) {
        // With flag 2 set, onTransformed is ignored and may be null.
        return machine.transitionTo(newState, (mask & 2) != 0 ? NoOpCallback.instance : onTransformed);
    }

    /**
     * Empty callback implemented as a singleton class.
     */
    public static final class NoOpCallback extends Lambda<Unit> implements Function0<Unit> {
        public static final NoOpCallback instance = new NoOpCallback();

        public NoOpCallback() {
            super(0);
        }

        @Override
        public final Unit invoke() {
            return Unit.INSTANCE;
        }
    }
}
