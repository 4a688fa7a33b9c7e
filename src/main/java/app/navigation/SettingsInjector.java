/*
 * When invoked, gets a scope for the held component callbacks from AppScopes.getKoin and returns
 * the result of that scope's a call for the GalleryCloseAnalytics class, with both further
 * arguments null. As a lazy initializer, this lookup runs on first access.
 */
package app.navigation;

import android.content.ComponentCallbacks;

import app.collect.AppScopes;
import analytics2.GalleryCloseAnalytics;

import kotlin.reflect.KClass;

import runtime.KClassFactory;
import runtime.Lambda;

import functions.Function0;


import text.NodeInfo;

public final class SettingsInjector extends Lambda implements Function0 {

    public final ComponentCallbacks callbacks;

    public SettingsInjector(ComponentCallbacks callbacks, NodeInfo nodeInfo, Function0 function0) {
        super(0);
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke() {
        vu.a_2 scope = AppScopes.getKoin(this.callbacks);
        KClass orCreateKotlinClass = KClassFactory.getOrCreateKotlinClass(GalleryCloseAnalytics.class);
        return scope.a(orCreateKotlinClass, null, null);
    }
}
