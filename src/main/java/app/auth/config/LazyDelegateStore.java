/*
 * Forwards every Filter2 call to a filter that StoreFactory builds on the first call. Each
 * instance makes the debug-or-release choice once and reuses that filter for every later call.
 */
package app.auth.config;

import analytics5.Filter2;

import app.stats.StatEvent;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LazyDelegateStore
implements Filter2 {

    public final Lazy delegate = LazyKt.lazy(StoreFactory.INSTANCE);

    @Override
    public boolean matches(StatEvent statEvent, boolean bl) {
        return ((Filter2)this.delegate.getValue()).matches(statEvent, bl);
    }

    @Override
    public void clear() {
        ((Filter2)this.delegate.getValue()).clear();
    }

    @Override
    public boolean anyMatch() {
        return ((Filter2)this.delegate.getValue()).anyMatch();
    }

    @Override
    public boolean allMatch() {
        return ((Filter2)this.delegate.getValue()).allMatch();
    }
}
