/*
 * Resolves a ShareDialogHelper on first call: invoke gets a scope for the stored component from
 * c_2.k and returns what it yields for the ShareDialogHelper class. The activity first reads it
 * when ShowNotificationSettings runs.
 */
package ru.pelraro.mailnews.ui.settings;

import android.content.ComponentCallbacks;

import bs.c_2;

import news.ui.ShareDialogHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ShareDialogHelperInitializer extends Lambda<ShareDialogHelper> implements Function0<ShareDialogHelper> {
    public final ComponentCallbacks $this_inject;

    public ShareDialogHelperInitializer(ComponentCallbacks componentCallbacks, tu.a_2 qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = componentCallbacks;
    }

    @Override
    public final ShareDialogHelper invoke() {
        vu.a_2 scope = c_2.k(this.$this_inject);
        return (ShareDialogHelper) scope.a(Reflection.getOrCreateKotlinClass(ShareDialogHelper.class), null, null);
    }
}
