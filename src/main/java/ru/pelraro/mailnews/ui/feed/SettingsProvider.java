/*
 * Resolves Preferences by passing its Kotlin class to a() on what v_2.E returns for the callbacks
 * object, then casting; FeedFragment's synchronized lazy makes this run at most once.
 */
package ru.pelraro.mailnews.ui.feed;

import a9.v_2;

import android.content.ComponentCallbacks;

import config.Preferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SettingsProvider extends Lambda<Preferences> implements Function0<Preferences> {
    public final ComponentCallbacks callbacks;

    public SettingsProvider(ComponentCallbacks callbacks) {
        super(0);
        this.callbacks = callbacks;
    }

    @Override
    public final Preferences invoke() {
        return (Preferences) v_2.E(this.callbacks).a(null, Reflection.getOrCreateKotlinClass(Preferences.class), null);
    }
}
