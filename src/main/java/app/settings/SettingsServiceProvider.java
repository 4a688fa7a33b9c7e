package app.settings;

import android.content.ComponentCallbacks;

import app.collect.AppScopes;
import app.migrate.NewsNavigator;
import text.NodeInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Lazy source for NewsNavigator, looked up by class on the Koin instance from AppScopes.getKoin.
 * The qualifier and function0 arguments are ignored.
 */
public final class SettingsServiceProvider extends Lambda<NewsNavigator> implements Function0<NewsNavigator> {

    public final ComponentCallbacks $this_inject;

    public SettingsServiceProvider(ComponentCallbacks callbacks, NodeInfo qualifier, Function0 function0) {
        super(0);
        this.$this_inject = callbacks;
    }

    @Override
    public final NewsNavigator invoke() {
        ComponentCallbacks $this$inject = this.$this_inject;
        return AppScopes.getKoin($this$inject).a(Reflection.getOrCreateKotlinClass(NewsNavigator.class), null, null);
    }
}
