// Stand-in for kotlinx.coroutines BuildersKt (recovered name collect.CollectKt): launch(scope, context,
// start, block, mask, null) = launch$default (as bs.c_2.n).
package collect;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CollectKt {

    private CollectKt() {
    }

    public static bt.f1_2 launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask, Object unused) {
        return bs.c_2.n(scope, context, start, block, mask, unused);
    }
}
