// Stand-in for kotlinx.coroutines BuildersKt under a recovered name: launch$default(scope, context, start, block,
// mask, null) starts the block on the scope (as bs.c_2.n).
package app.collect;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineLauncher {

    private CoroutineLauncher() {
    }

    public static bt.f1_2 launch$default(CoroutineScope scope, CoroutineContext context, int start, Function2 block,
                                         int mask, Object unused) {
        return bs.c_2.n(scope, context, start, block, mask, unused);
    }
}
