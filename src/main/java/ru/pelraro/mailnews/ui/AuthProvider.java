/*
 * Lazy factory that MainActivity uses to get its MailAuthManager. Each invoke asks the given
 * component's DI scope for one, with no qualifier and no parameters.
 */
package ru.pelraro.mailnews.ui;

import android.content.ComponentCallbacks;

import app.collect.CollectHelper;

import mail.auth.MailAuthManager;

import rs.Function0;

import ss.Lambda;
import kotlin.jvm.internal.Reflection;

import text.Qualifier;

public final class AuthProvider extends Lambda implements Function0 {
    /**
     * The component whose DI scope is queried; kept so that invoke can use it later.
     */
    public final ComponentCallbacks $this_inject;

    public AuthProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 function0) {
        super(0);
        this.$this_inject = componentCallbacks;
    }

    @Override // rs.Function0
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.$this_inject;
        return CollectHelper.getScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(MailAuthManager.class), null, null);
    }
}
