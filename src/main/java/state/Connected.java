/*
 * Singleton state whose allowed next states are Idle, Connecting and itself.
 */
package state;

import core.State;

import java.util.Set;

import app.core2.AppUtils;

public final class Connected extends State {
    public static final Connected instance;
    public static final Set<State> allowedTransitions;

    static {
        Connected state = new Connected();
        // Setting instance before building the set matters because the state classes' static
        // blocks refer to each other. A class first reached inside this cycle then reads
        // Connected.instance already set.
        instance = state;
        allowedTransitions = AppUtils.setOf(new State[]{
            Idle.instance,
            Connecting.instance,
            Connected.instance
        });
    }

    @Override
    public Set<State> getAllowedTransitions() {
        return Connected.allowedTransitions;
    }

    public Connected() {
        super(null, 4);
    }
}
