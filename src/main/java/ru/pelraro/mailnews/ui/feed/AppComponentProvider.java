/*
 * Resolves the AppComponent by passing its Kotlin class to a() on what v_2.E returns for the
 * callbacks object, then casting. FeedFragment wraps this in a synchronized lazy, so it runs at
 * most once.
 */
package ru.pelraro.mailnews.ui.feed;

import a9.v_2;

import android.content.ComponentCallbacks;

import di.AppComponent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AppComponentProvider extends Lambda<AppComponent> implements Function0<AppComponent> {
    public final ComponentCallbacks callbacks;

    public AppComponentProvider(ComponentCallbacks callbacks) {
        super(0);
        this.callbacks = callbacks;
    }

    @Override
    public final AppComponent invoke() {
        return (AppComponent) v_2.E(this.callbacks).a(null, Reflection.getOrCreateKotlinClass(AppComponent.class), null);
    }
}
