/*
 * Resolves WidgetComponents on first call: invoke gets a scope for the stored component from c_2.k
 * and returns what it yields for the WidgetComponents class. The activity first reads it when
 * either preview is built in onCreate.
 */
package ru.pelraro.mailnews.ui.settings;

import android.content.ComponentCallbacks;

import bs.c_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.news.widget.WidgetComponents;

public final class WidgetComponentsInitializer extends Lambda<WidgetComponents> implements Function0<WidgetComponents> {
    public final ComponentCallbacks $this_inject;

    public WidgetComponentsInitializer(ComponentCallbacks componentCallbacks, tu.a_2 qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = componentCallbacks;
    }

    @Override
    public final WidgetComponents invoke() {
        vu.a_2 scope = c_2.k(this.$this_inject);
        return (WidgetComponents) scope.a(Reflection.getOrCreateKotlinClass(WidgetComponents.class), null, null);
    }
}
