// Stand-in for kotlinx.coroutines MainScope() under a recovered name: main = a scope whose work runs on the
// main thread (SupervisorJob + Dispatchers.Main).
package app.coroutine;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class AppDispatchers {

    public static final CoroutineScope main = CoroutineScopeKt.MainScope();

    private AppDispatchers() {
    }
}
