// Stand-in for kotlinx.coroutines BuildersKt under a recovered name: launch(scope, context, start, block, mask,
// null) = launch$default (as bs.c_2.n).
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineStarter {

    private CoroutineStarter() {
    }

    public static bt.f1_2 launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block,
                                 int mask, Object unused) {
        return bs.c_2.n(scope, context, start, block, mask, unused);
    }
}
