// Stand-in for kotlinx.coroutines BuildersKt under a recovered name (coroutines.CoroutineBuilders):
// launch(scope, context, start, block, mask, marker) = launch$default. Also extended (a shrinker-merged
// facade chain), so it is open.
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public class CoroutineBuilders {

    protected CoroutineBuilders() {
    }

    public static bt.f1_2 launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask,
                                 Object unused) {
        return bs.c_2.n(scope, context, start, block, mask, unused);
    }
}
