/*
 * Builds a new MainViewModel each time l is called, resolving its five constructor dependencies
 * from the scope argument by class, with both other lookup arguments null.
 * RubricsModuleDeclaration registers the single instance under the Factory kind, so each request
 * gets a fresh view model while singletons such as NewsNavigator come back shared from the scope.
 */
package app.di;

import analytics2.GalleryCloseAnalytics;
import app.city.CitySelectViewModel;
import app.main.MainViewModel;
import app.migrate.NewsNavigator;
import kotlin.jvm.internal.Intrinsics;
import rubrics.RubricsInteractor;
import ru.pelraro.mailnews.featurecontrollers.FilterRubricsFeatureController;
import kotlin.jvm.internal.Reflection;

public final class RubricsViewModelFactory extends ss.m_2 implements rs.p_2 {
    public static final RubricsViewModelFactory instance = new RubricsViewModelFactory();

    @Override
    public Object l(Object scopeArg, Object paramsArg) {
        vu.a_2 scope = (vu.a_2) scopeArg;
        su.a_2 instanceParams = (su.a_2) paramsArg;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(instanceParams, "it");
        // The five lookups run left to right, and their order must match MainViewModel's
        // constructor parameters.
        return new MainViewModel((RubricsInteractor) scope.a(Reflection.getOrCreateKotlinClass(RubricsInteractor.class), null, null),
                (GalleryCloseAnalytics) scope.a(Reflection.getOrCreateKotlinClass(GalleryCloseAnalytics.class), null, null),
                (CitySelectViewModel) scope.a(Reflection.getOrCreateKotlinClass(CitySelectViewModel.class), null, null),
                (FilterRubricsFeatureController) scope.a(Reflection.getOrCreateKotlinClass(FilterRubricsFeatureController.class), null, null),
                (NewsNavigator) scope.a(Reflection.getOrCreateKotlinClass(NewsNavigator.class), null, null));
    }

    public RubricsViewModelFactory() {
        super(2);
    }
}
