// Stand-in for a recovered name carrying members of two libraries: getKoin(callbacks) = Koin's
// ComponentCallbackExt getKoinScope (the root scope of the global Koin); launch$default = kotlinx.coroutines
// BuildersKt.launch$default.
package app.collect;

import android.content.ComponentCallbacks;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class AppScopes {

    private AppScopes() {
    }

    public static vu.a_2 getKoin(ComponentCallbacks callbacks) {
        return bs.c_2.k(callbacks);
    }

    public static bt.f1_2 launch$default(CoroutineScope scope, CoroutineContext context, int start, Function2 block,
                                         int mask, Object unused) {
        return bs.c_2.n(scope, context, start, block, mask, unused);
    }
}
