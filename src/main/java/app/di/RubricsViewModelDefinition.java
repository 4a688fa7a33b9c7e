/*
 * Returns a new BelbeNorViewModel on every call of l, with RubricsInteractor first,
 * GalleryCloseAnalytics second and FilterRubricsFeatureController third.
 */
package app.di;

import analytics2.GalleryCloseAnalytics;

import rubrics.RubricsInteractor;

import belbenor.BelbeNorViewModel;
import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.mailnews.featurecontrollers.FilterRubricsFeatureController;

import kotlin.jvm.internal.Reflection;
import ss.m_2;

public final class RubricsViewModelDefinition extends m_2 implements rs.p_2 {

    /**
     * Single shared instance. It has no fields, so the same object serves every call.
     */
    public static final RubricsViewModelDefinition INSTANCE = new RubricsViewModelDefinition();

    /**
     * Builds BelbeNorViewModel from three unqualified lookups. The parameters argument is
     * checked but not read.
     */
    @Override
    public Object l(Object obj, Object obj2) {
        vu.a_2 $this$viewModel = (vu.a_2) obj;
        su.a_2 it = (su.a_2) obj2;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Lookups run left to right in argument order, so an exception on RubricsInteractor ends
        // the method before GalleryCloseAnalytics is requested. RubricsSelectViewModelDefinition
        // fetches the same interactor and feature controller.
        return new BelbeNorViewModel(((RubricsInteractor) $this$viewModel.a(Reflection.getOrCreateKotlinClass(RubricsInteractor.class),
                null,
                null)), ((GalleryCloseAnalytics) $this$viewModel.a(Reflection.getOrCreateKotlinClass(GalleryCloseAnalytics.class),
                null,
                null)),
                ((FilterRubricsFeatureController) $this$viewModel.a(Reflection.getOrCreateKotlinClass(FilterRubricsFeatureController.class), null, null)));
    }

    public RubricsViewModelDefinition() {
        super(2);
    }
}
