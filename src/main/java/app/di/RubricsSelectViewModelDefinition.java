/*
 * Builds a NavigationMenuViewModel from RubricsInteractor and FilterRubricsFeatureController, both
 * requested from the receiver by class with null for the other two arguments. The parameter holder
 * is only null-checked.
 */
package app.di;

import app.navigation.NavigationMenuViewModel;
import kotlin.jvm.internal.Intrinsics;

import rubrics.RubricsInteractor;

import ru.pelraro.mailnews.featurecontrollers.FilterRubricsFeatureController;

import kotlin.jvm.internal.Reflection;
import ss.m_2;

public final class RubricsSelectViewModelDefinition extends m_2 implements rs.p_2 {

    public static final RubricsSelectViewModelDefinition INSTANCE = new RubricsSelectViewModelDefinition();

    @Override
    public Object l(Object obj, Object obj2) {
        vu.a_2 $this$viewModel = (vu.a_2) obj;
        su.a_2 it = (su.a_2) obj2;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // RubricsViewModelDefinition requests these same two types plus GalleryCloseAnalytics. Any
        // change to how either is supplied affects both view models.
        return new NavigationMenuViewModel(((RubricsInteractor) $this$viewModel.a(Reflection.getOrCreateKotlinClass(RubricsInteractor.class),
                null,
                null)),
                ((FilterRubricsFeatureController) $this$viewModel.a(Reflection.getOrCreateKotlinClass(FilterRubricsFeatureController.class), null, null)));
    }

    public RubricsSelectViewModelDefinition() {
        super(2);
    }
}
