package auth.silent;

import android.content.Context;

import java.util.Comparator;
import java.util.List;

/**
 * The state of a silent-auth service. A composite service's state is the list of its services'
 * states, in service order.
 */
public interface AuthState {

    /**
     * What a silent-auth service builds its state from: the context, a filter of the hosts it may
     * ask (null: any) and the order of the providers it finds (null: as found). The mask's bits 2 and
     * 4 mean the filter and the comparator were left out.
     */
    final class Builder {
        public final Context context;
        public final Object hostFilter;
        public final Comparator<ExternalAuthProviderInfo> comparator;

        public Builder(Context context, Object hostFilter, Comparator<ExternalAuthProviderInfo> comparator, int mask) {
            this.context = context;
            this.hostFilter = (mask & 2) != 0 ? null : hostFilter;
            this.comparator = (mask & 4) != 0 ? null : comparator;
        }
    }

    final class AuthStateImpl implements AuthState {
        public final List<AuthState> states;

        public AuthStateImpl(List<AuthState> states) {
            this.states = states;
        }
    }
}
