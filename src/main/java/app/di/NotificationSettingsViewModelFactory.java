package app.di;

import analytics2.GalleryCloseAnalytics;
import app.city.CitySelectViewModel;
import app.settings.NotificationSettingsViewModel;
import kotlin.jvm.internal.Intrinsics;
import kv.Clock;
import ru.pelraro.mailnews.featurecontrollers.FilterRubricsFeatureController;
import rubrics.PushSettingsScheduler;
import rubrics.RubricsInteractor;
import ss.b0_2;

/**
 * Creates the NotificationSettingsViewModel for the rubrics module (Factory kind: a new one on each request).
 */
public final class NotificationSettingsViewModelFactory extends ss.m_2 implements rs.p_2 {
    public static final NotificationSettingsViewModelFactory instance = new NotificationSettingsViewModelFactory();

    @Override
    public Object l(Object scopeArg, Object paramsArg) {
        vu.a_2 scope = (vu.a_2) scopeArg;
        su.a_2 instanceParams = (su.a_2) paramsArg;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(instanceParams, "it");
        // The six dependencies are looked up by class alone, in the order the constructor takes them.
        return new NotificationSettingsViewModel((PushSettingsScheduler) scope.a(b0_2.a(PushSettingsScheduler.class), null, null),
                (GalleryCloseAnalytics) scope.a(b0_2.a(GalleryCloseAnalytics.class), null, null),
                (CitySelectViewModel) scope.a(b0_2.a(CitySelectViewModel.class), null, null),
                (RubricsInteractor) scope.a(b0_2.a(RubricsInteractor.class), null, null),
                (FilterRubricsFeatureController) scope.a(b0_2.a(FilterRubricsFeatureController.class), null, null),
                (Clock) scope.a(b0_2.a(Clock.class), null, null));
    }

    public NotificationSettingsViewModelFactory() {
        super(2);
    }
}
