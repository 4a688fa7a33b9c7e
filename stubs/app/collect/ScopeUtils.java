// Stand-in for a recovered name carrying members of two libraries (a twin of AppScopes): getKoin(callbacks) =
// Koin's ComponentCallbackExt getKoinScope (the root scope of the global Koin); launch = kotlinx.coroutines
// BuildersKt.launch$default.
package app.collect;

import android.content.ComponentCallbacks;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ScopeUtils {

    private ScopeUtils() {
    }

    public static scope.Scope getKoin(ComponentCallbacks callbacks) {
        return new scope.Scope(bs.c_2.k(callbacks).a);
    }

    public static bt.f1_2 launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block,
                                 int mask, Object unused) {
        return bs.c_2.n(scope, context, start, block, mask, unused);
    }
}
