/*
 * Singleton state whose only allowed next state is Connected. StateMachine starts in this state.
 */
package state;

import core.State;

import java.util.Set;

import app.core2.AppUtils;

public final class Disconnected extends State {
    public static final Disconnected instance;
    public static final Set<State> allowedTransitions;

    static {
        Disconnected state = new Disconnected();
        // Setting instance first lets a state class reached during this cycle, through Connected's
        // initializer, read Disconnected.instance already set.
        instance = state;
        allowedTransitions = AppUtils.toSingletonSet(Connected.instance);
    }

    @Override
    public Set<State> getAllowedTransitions() {
        return Disconnected.allowedTransitions;
    }

    public Disconnected() {
        super(null, 4);
    }
}
