/*
 * Lazy initializer that, on invoke, passes the GalleryCloseAnalytics class with null for the other
 * two arguments to a lookup made for the stored component, and returns whatever that lookup
 * yields.
 */
package ru.pelraro.mailnews.ui.newsviewer;

import android.content.ComponentCallbacks;

import bs.c_2;

import analytics2.GalleryCloseAnalytics;

import rs.Function0;

import ss.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ServiceLazy extends Lambda implements Function0 {
    public final ComponentCallbacks $this_inject;

    public ServiceLazy(ComponentCallbacks componentCallbacks, tu.a_2 qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = componentCallbacks;
    }

    @Override // rs.Function0
    public final Object invoke() {
        return c_2.k(this.$this_inject).a(Reflection.getOrCreateKotlinClass(GalleryCloseAnalytics.class), null, null);
    }
}
