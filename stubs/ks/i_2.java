// Stand-in for kotlin.coroutines.EmptyCoroutineContext (obfuscated name ks.i_2): a = the empty context.
package ks;

import kotlin.coroutines.EmptyCoroutineContext;

public final class i_2 {

    public static final g_2 a = g_2.of(EmptyCoroutineContext.INSTANCE);

    private i_2() {
    }
}
