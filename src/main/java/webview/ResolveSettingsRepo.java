/*
 * Looks up the SettingsRepository instance when invoked, by passing its Kotlin class and two nulls
 * to what bs.c_2.k returns for the held callbacks.
 */
package webview;

import android.content.ComponentCallbacks;

import app.repository.SettingsRepository;

public final class ResolveSettingsRepo extends ss.m_2 implements rs.a_2 {
    /**
     * WebViewFragment passes itself here.
     */
    public final ComponentCallbacks $this_inject;

    public ResolveSettingsRepo(ComponentCallbacks componentCallbacks, tu.a_2 qualifier, rs.a_2 parameters) {
        super(0);
        this.$this_inject = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        return bs.c_2.k(this.$this_inject).a(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null);
    }
}
