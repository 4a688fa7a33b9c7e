/*
 * When invoked, gets a scope for the held component callbacks from ScopeUtils.getKoin and returns
 * the result of that scope's a call for the NewsNavigator class, with both further arguments null.
 * As a lazy initializer, this lookup runs on first access.
 */
package app.navigation;

import android.content.ComponentCallbacks;

import app.collect.ScopeUtils;
import app.migrate.NewsNavigator;

import kotlin.reflect.KClass;

import runtime.KClassFactory;
import runtime.Lambda;

import functions.Function0;

import scope.Scope;

import text.NodeInfo;

public final class TrackerInjector extends Lambda implements Function0 {

    public final ComponentCallbacks callbacks;

    public TrackerInjector(ComponentCallbacks callbacks, NodeInfo nodeInfo, Function0 function0) {
        super(0);
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke() {

        Scope scope = ScopeUtils.getKoin(this.callbacks);
        KClass orCreateKotlinClass = KClassFactory.getOrCreateKotlinClass(NewsNavigator.class);
        return scope.a(orCreateKotlinClass, null, null);
    }
}
