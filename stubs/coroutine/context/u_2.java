// Stand-in for kotlinx.coroutines.internal.ScopeCoroutine (obfuscated name coroutine.context.u_2): built from the
// parent context and the continuation; s(cause) = childCancelled (what a subclass overrides), o(cause) = cancelImpl.
package coroutine.context;

import kotlinx.coroutines.internal.ScopeCoroutine;

public class u_2<T> extends ScopeCoroutine<T> {

    public u_2(ks.g_2 context, ks.d_2<? super T> uCont) {
        super(context, uCont);
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return s(cause);
    }

    public boolean s(Throwable cause) {
        return super.childCancelled(cause);
    }

    public final boolean o(Object cause) {
        return cancelImpl$kotlinx_coroutines_core(cause);
    }
}
