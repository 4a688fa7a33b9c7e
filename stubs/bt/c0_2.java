// Stand-in for kotlinx.coroutines.CoroutineScope (obfuscated name bt.c0_2): u() = coroutineContext, as the
// obfuscated context (ks.g_2).
package bt;

import kotlinx.coroutines.CoroutineScope;

public interface c0_2 extends CoroutineScope {
    default ks.g_2 u() {
        return ks.g_2.of(getCoroutineContext());
    }
}
