/*
 * Zero-argument function that the popup's lazy runs once. It returns whatever the a() call on the
 * Koin instance, reached through the given ComponentCallbacks, gives for the NewsNavigator class.
 * The qualifier and parameters passed to the constructor are not kept, and null is passed for
 * both.
 */
package webview;

import android.content.ComponentCallbacks;

import app.collect.AppScopes;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.migrate.NewsNavigator;

import org.koin.core.qualifier.Qualifier;

public final class WebViewErrorPopupLazyInit extends Lambda implements Function0 {
    public final ComponentCallbacks $this_inject;

    public WebViewErrorPopupLazyInit(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        return AppScopes.getKoin(this.$this_inject).a(Reflection.getOrCreateKotlinClass(NewsNavigator.class), null, null);
    }
}
