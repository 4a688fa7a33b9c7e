/*
 * Builds a FilterViewModel from six dependencies, each requested from the receiver by Kotlin class
 * with both other arguments null. The call parameters are only null-checked. The lookups run in
 * constructor-argument order, so an exception in an earlier one prevents every later one.
 */
package app.di;

import analytics2.GalleryCloseAnalytics;

import app.city.CitySelectViewModel;

import config.AppConfig;
import kotlin.jvm.internal.Intrinsics;

import rubrics.PushSettingsScheduler;
import rubrics.RubricsInteractor;

import ru.pelraro.mailnews.featurecontrollers.FilterRubricsFeatureController;

import kotlin.jvm.internal.Reflection;
import ss.m_2;

import widgetconfig.FilterViewModel;

public final class FilterViewModelDefinition extends m_2 implements rs.p_2 {

    public static final FilterViewModelDefinition INSTANCE = new FilterViewModelDefinition();

    @Override
    public Object l(Object obj, Object obj2) {
        vu.a_2 $this$viewModel = (vu.a_2) obj;
        su.a_2 it = (su.a_2) obj2;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // CitySelectViewModel is obtained through the receiver like the other arguments, not
        // constructed here. IntParamViewModelDefinition requests the same type for
        // OnboardingViewModel.
        return new FilterViewModel(((PushSettingsScheduler) $this$viewModel.a(Reflection.getOrCreateKotlinClass(PushSettingsScheduler.class),
                null,
                null)),
                ((GalleryCloseAnalytics) $this$viewModel.a(Reflection.getOrCreateKotlinClass(GalleryCloseAnalytics.class),
                null,
                null)),
                ((CitySelectViewModel) $this$viewModel.a(Reflection.getOrCreateKotlinClass(CitySelectViewModel.class),
                null,
                null)),
                ((RubricsInteractor) $this$viewModel.a(Reflection.getOrCreateKotlinClass(RubricsInteractor.class), null, null)),
                ((FilterRubricsFeatureController) $this$viewModel.a(Reflection.getOrCreateKotlinClass(FilterRubricsFeatureController.class), null, null)),
                ((AppConfig) $this$viewModel.a(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null)));
    }

    public FilterViewModelDefinition() {
        super(2);
    }
}
