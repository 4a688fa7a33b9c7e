package core;

import java.util.Set;

/** A state of a StateMachine: the states that may follow it. */
public abstract class State {

    public State(Set<State> allowedTransitions, int mask) {
    }

    public abstract Set<State> getAllowedTransitions();
}
