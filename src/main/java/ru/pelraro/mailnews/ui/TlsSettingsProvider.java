/*
 * Lazy factory that MainActivity uses to get the TlsConfig it saves on pause. Each invoke asks the
 * given component's DI scope for one, with no qualifier and no parameters.
 */
package ru.pelraro.mailnews.ui;

import android.content.ComponentCallbacks;

import app.collect.CollectHelper;

import app.tls.TlsConfig;

import rs.Function0;

import ss.Lambda;
import kotlin.jvm.internal.Reflection;

import text.Qualifier;

public final class TlsSettingsProvider extends Lambda implements Function0 {
    /**
     * The component whose DI scope is queried; kept so that invoke can use it later.
     */
    public final ComponentCallbacks $this_inject;

    public TlsSettingsProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 function0) {
        super(0);
        this.$this_inject = componentCallbacks;
    }

    @Override // rs.Function0
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.$this_inject;
        return CollectHelper.getScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(TlsConfig.class), null, null);
    }
}
