/*
 * Resolves a NotificationPermission for the stored component on first call: invoke gets a scope
 * from c_2.k and returns what it yields for the NotificationPermission class, cast to that type.
 * The activity reads this during its own construction.
 */
package ru.pelraro.mailnews.ui.settings;

import android.content.ComponentCallbacks;

import bs.c_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.notifications.NotificationPermission;

public final class NotificationPermissionInitializer extends Lambda<NotificationPermission> implements Function0<NotificationPermission> {
    public final ComponentCallbacks $this_inject;

    public NotificationPermissionInitializer(ComponentCallbacks componentCallbacks, tu.a_2 qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = componentCallbacks;
    }

    @Override
    public final NotificationPermission invoke() {
        vu.a_2 scope = c_2.k(this.$this_inject);
        return (NotificationPermission) scope.a(Reflection.getOrCreateKotlinClass(NotificationPermission.class), null, null);
    }
}
