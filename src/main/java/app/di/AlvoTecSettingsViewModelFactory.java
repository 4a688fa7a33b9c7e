/*
 * Builds a fresh AlvoTecSettingsViewModel each time the container asks: the widget settings,
 * interactor and click analytics come from the scope by class, and the flag comes from the call's
 * parameters.
 */
package app.di;

import analytics2.WidgetClickAnalytics;
import app.news.widget.AlvoTecInteractor;
import app.news.widget.WidgetSettings;
import app.settings.AlvoTecSettingsViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Creates the AlvoTecSettingsViewModel for the rubrics module (Factory kind). Parameter 0 is the
 * notification-widget flag the settings screen passes.
 */
public final class AlvoTecSettingsViewModelFactory extends ss.m_2 implements rs.p_2 {
    public static final AlvoTecSettingsViewModelFactory instance = new AlvoTecSettingsViewModelFactory();

    @Override
    public Object l(Object scopeArg, Object paramsArg) {
        vu.a_2 scope = (vu.a_2) scopeArg;
        su.a_2 params = (su.a_2) paramsArg;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "params");
        // Each dependency is looked up by its class alone, with both other arguments null;
        // parameter 0 is cast and unboxed, so a missing or non-Boolean value fails here.
        return new AlvoTecSettingsViewModel((WidgetSettings) scope.a(Reflection.getOrCreateKotlinClass(WidgetSettings.class), null, null),
                (AlvoTecInteractor) scope.a(Reflection.getOrCreateKotlinClass(AlvoTecInteractor.class), null, null),
                (WidgetClickAnalytics) scope.a(Reflection.getOrCreateKotlinClass(WidgetClickAnalytics.class), null, null),
                ((Boolean) params.a(0)).booleanValue());
    }

    public AlvoTecSettingsViewModelFactory() {
        super(2);
    }
}
