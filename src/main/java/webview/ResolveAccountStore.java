/*
 * Looks up the NewsNavigator instance when invoked, by passing its Kotlin class and two nulls to
 * what bs.c_2.k returns for the held callbacks.
 */
package webview;

import android.content.ComponentCallbacks;

import app.migrate.NewsNavigator;

public final class ResolveAccountStore extends ss.m_2 implements rs.a_2 {
    /**
     * WebViewFragment passes itself here.
     */
    public final ComponentCallbacks $this_inject;

    public ResolveAccountStore(ComponentCallbacks componentCallbacks, tu.a_2 qualifier, rs.a_2 parameters) {
        super(0);
        this.$this_inject = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        return bs.c_2.k(this.$this_inject).a(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NewsNavigator.class), null, null);
    }
}
