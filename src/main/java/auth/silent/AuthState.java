package auth.silent;

import java.util.List;

/**
 * The state of a silent-auth service. A composite service's state is the list of its services'
 * states, in service order.
 */
public interface AuthState {

    final class AuthStateImpl implements AuthState {
        public final List<AuthState> states;

        public AuthStateImpl(List<AuthState> states) {
            this.states = states;
        }
    }
}
