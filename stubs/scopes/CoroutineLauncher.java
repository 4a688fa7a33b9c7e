// Stand-in for kotlinx.coroutines.GlobalScope under a recovered name: INSTANCE = the global scope.
package scopes;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

public final class CoroutineLauncher {

    public static final CoroutineScope INSTANCE = GlobalScope.INSTANCE;

    private CoroutineLauncher() {
    }
}
