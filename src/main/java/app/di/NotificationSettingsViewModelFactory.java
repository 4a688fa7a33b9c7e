/*
 * Builds the NotificationSettingsViewModel from six dependencies that the scope resolves by class,
 * taking nothing from the call's parameters.
 */
package app.di;

import analytics2.GalleryCloseAnalytics;
import app.city.CitySelectViewModel;
import app.settings.NotificationSettingsViewModel;
import kotlin.jvm.internal.Intrinsics;
import kv.Clock;
import ru.pelraro.mailnews.featurecontrollers.FilterRubricsFeatureController;
import rubrics.PushSettingsScheduler;
import rubrics.RubricsInteractor;
import kotlin.jvm.internal.Reflection;

/**
 * Creates the NotificationSettingsViewModel for the rubrics module (Factory kind: a new one on each request).
 */
public final class NotificationSettingsViewModelFactory extends ss.m_2 implements rs.p_2 {
    /**
     * One shared instance; each l call still makes a new view model.
     */
    public static final NotificationSettingsViewModelFactory instance = new NotificationSettingsViewModelFactory();

    @Override
    public Object l(Object scopeArg, Object paramsArg) {
        // Both arguments arrive as Object and are cast first; a scope or parameter object of
        // another type fails here with a ClassCastException.
        vu.a_2 scope = (vu.a_2) scopeArg;
        su.a_2 instanceParams = (su.a_2) paramsArg;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        // The parameters are only checked for null, under the name "it"; the view model takes none
        // of their values.
        Intrinsics.checkNotNullParameter(instanceParams, "it");
        // The six dependencies are looked up by class alone, in the order the constructor takes them.
        return new NotificationSettingsViewModel((PushSettingsScheduler) scope.a(Reflection.getOrCreateKotlinClass(PushSettingsScheduler.class), null, null),
                (GalleryCloseAnalytics) scope.a(Reflection.getOrCreateKotlinClass(GalleryCloseAnalytics.class), null, null),
                (CitySelectViewModel) scope.a(Reflection.getOrCreateKotlinClass(CitySelectViewModel.class), null, null),
                (RubricsInteractor) scope.a(Reflection.getOrCreateKotlinClass(RubricsInteractor.class), null, null),
                (FilterRubricsFeatureController) scope.a(Reflection.getOrCreateKotlinClass(FilterRubricsFeatureController.class), null, null),
                (Clock) scope.a(Reflection.getOrCreateKotlinClass(Clock.class), null, null));
    }

    /**
     * Passes 2 to the base, as the other view-model factory does; l likewise takes two arguments,
     * the scope and the parameters.
     */
    public NotificationSettingsViewModelFactory() {
        super(2);
    }
}
