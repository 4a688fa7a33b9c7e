/*
 * Singleton state whose only allowed next state is Disconnected.
 */
package state;

import core.State;

import java.util.Set;

import app.core2.AppUtils;

public final class Idle extends State {
    public static final Idle instance;
    public static final Set<State> allowedTransitions;

    static {
        Idle state = new Idle();
        // Setting instance first lets a state class reached during this cycle, through
        // Disconnected's initializer, read Idle.instance already set.
        instance = state;
        allowedTransitions = AppUtils.toSingletonSet(Disconnected.instance);
    }

    @Override
    public Set<State> getAllowedTransitions() {
        return Idle.allowedTransitions;
    }

    public Idle() {
        super(null, 4);
    }
}
