// Stand-in for kotlinx.coroutines.GlobalScope under a recovered name (scopes.AppScopes; INSTANCE).
package scopes;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

public final class AppScopes {

    public static final CoroutineScope INSTANCE = GlobalScope.INSTANCE;

    private AppScopes() {
    }
}
