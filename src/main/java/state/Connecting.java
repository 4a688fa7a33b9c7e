/*
 * Singleton state whose only allowed next state is Disconnected.
 */
package state;

import core.State;

import java.util.Set;

import app.core2.AppUtils;

public final class Connecting extends State {
    public static final Connecting instance;
    public static final Set<State> allowedTransitions;

    static {
        Connecting state = new Connecting();
        // Setting instance first lets a state class reached during this cycle, through
        // Disconnected's initializer, read Connecting.instance already set.
        instance = state;
        allowedTransitions = AppUtils.toSingletonSet(Disconnected.instance);
    }

    @Override
    public Set<State> getAllowedTransitions() {
        return Connecting.allowedTransitions;
    }

    public Connecting() {
        super(null, 4);
    }
}
