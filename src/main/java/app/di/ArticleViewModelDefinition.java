/*
 * Builds a NewsViewerViewModel from four positional call parameters and four dependencies
 * requested from the receiver by Kotlin class. Positions 0 to 3 must hold a NewsData, an OpenFrom,
 * a Number and a String, in that order. A value of another type at any position fails its cast.
 */
package app.di;

import analytics2.GalleryCloseAnalytics;
import analytics2.OpenFrom;

import app.ui.listeners.NewsViewerViewModel;

import app.repository.ArticleDao;

import rubrics.RubricsModule;

import ru.pelraro.mailnews.data.model.NewsData;

import kotlin.jvm.internal.Reflection;
import ss.m_2;

import app.wrapper.ValueHolder;
import kotlin.jvm.internal.Intrinsics;

public final class ArticleViewModelDefinition extends m_2 implements rs.p_2 {

    public static final ArticleViewModelDefinition INSTANCE = new ArticleViewModelDefinition();

    @Override
    public Object l(Object obj, Object obj2) {
        vu.a_2 $this$viewModel = (vu.a_2) obj;
        su.a_2 params = (su.a_2) obj2;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "params");
        // Parameters and lookups are interleaved in constructor order. Position 2 is accepted as
        // any Number and narrowed with longValue, so an Integer 7 arrives as 7L. Position 3 is
        // cast directly to String.
        return new NewsViewerViewModel((NewsData) params.a(0), (OpenFrom) params.a(1),
                ((RubricsModule) $this$viewModel.a(Reflection.getOrCreateKotlinClass(RubricsModule.class), null, null)),
                ((GalleryCloseAnalytics) $this$viewModel.a(Reflection.getOrCreateKotlinClass(GalleryCloseAnalytics.class), null, null)), ((ArticleDao) $this$viewModel.a(Reflection.getOrCreateKotlinClass(ArticleDao.class), null, null)),
                ((Number) params.a(2)).longValue(), (String) params.a(3), ((ValueHolder) $this$viewModel.a(Reflection.getOrCreateKotlinClass(ValueHolder.class),
                null,
                null)));
    }

    public ArticleViewModelDefinition() {
        super(2);
    }
}
