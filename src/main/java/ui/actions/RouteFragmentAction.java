/*
 * Runs a routing step against the current fragment when invoked as a no-argument function. The
 * provider is asked for the fragment on every call. If one exists, the route action receives it;
 * otherwise the fallback runs first and an error is logged afterwards.
 */
package ui.actions;

import androidx.fragment.app.Fragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.log.ErrorLogger;

public final class RouteFragmentAction extends Lambda implements Function0 {
    public final IframeSettings<Fragment> fragmentProvider;
    public final Function1<Fragment, Unit> routeAction;
    public final Function0<Unit> fallbackAction;
    public RouteFragmentAction(IframeSettings<Fragment> fragmentProvider, Function1<Fragment, Unit> routeAction, Function0<Unit> fallbackAction) {
        super(0);
        this.fragmentProvider = fragmentProvider;
        this.routeAction = routeAction;
        this.fallbackAction = fallbackAction;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.fragmentProvider.currentFragment();
        if (fragment != null) {
            this.routeAction.invoke(fragment);
        } else {
            this.fallbackAction.invoke();
            ErrorLogger.INSTANCE.log("can't route on empty fragment!");
        }

        // Returns Unit whichever branch ran.
        return Unit.INSTANCE;
    }
}
