/*
 * Builds a FeedViewModel from a Long and a String taken from the call parameters by Kotlin class,
 * plus six dependencies requested from the receiver. Both parameters are checked before any
 * lookup, so a missing value throws ou.b_2 before the receiver is asked for anything. The
 * constructor receives the locals in an order that differs from the fetch order.
 */
package app.di;

import analytics2.ArticleAnalytics;
import analytics2.GalleryCloseAnalytics;

import feed.FeedViewModel;
import feed.NewsItemBuilder;

import app.migrate.NewsNavigator;

import app.repository.ArticleDao;
import kotlin.jvm.internal.Intrinsics;

import rubrics.RubricsModule;

import kotlin.jvm.internal.Reflection;
import ss.m_2;

public final class LongStringViewModelDefinition extends m_2 implements rs.p_2 {

    public static final LongStringViewModelDefinition INSTANCE = new LongStringViewModelDefinition();

    @Override
    public Object l(Object obj, Object obj2) {
        vu.a_2 $this$viewModel = (vu.a_2) obj;
        su.a_2 parameters = (su.a_2) obj2;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        // The Long is checked first. If both the Long and the String are missing, only the Long
        // failure is reported.
        Object value = parameters.b(Reflection.getOrCreateKotlinClass(Long.class));
        if (value == null) {
            throw sneakyThrow(new ou.b_2(new StringBuilder("No value found for type '").append(wu.a_2.a(Reflection.getOrCreateKotlinClass(Long.class))).append('\'').toString()));
        }
        // Unboxed through Number.longValue into millis, the first constructor argument.
        long millis = ((Number) value).longValue();
        // Checked only after the Long has been found. Its message has the same form, naming String
        // through wu.a_2.a.
        Object stringValue = parameters.b(Reflection.getOrCreateKotlinClass(String.class));
        if (stringValue == null) {
            throw sneakyThrow(new ou.b_2(new StringBuilder("No value found for type '").append(wu.a_2.a(Reflection.getOrCreateKotlinClass(String.class))).append('\'').toString()));
        }
        String text = (String) stringValue;
        RubricsModule rubricsModule = ((RubricsModule) $this$viewModel.a(Reflection.getOrCreateKotlinClass(RubricsModule.class),
                null,
                null));
        NewsItemBuilder itemBuilder = ((NewsItemBuilder) $this$viewModel.a(Reflection.getOrCreateKotlinClass(NewsItemBuilder.class), null, null));
        GalleryCloseAnalytics galleryCloseAnalytics = ((GalleryCloseAnalytics) $this$viewModel.a(Reflection.getOrCreateKotlinClass(GalleryCloseAnalytics.class),
                null,
                null));
        NewsNavigator navigator = ((NewsNavigator) $this$viewModel.a(Reflection.getOrCreateKotlinClass(NewsNavigator.class),
                null,
                null));
        ArticleDao articleDao = ((ArticleDao) $this$viewModel.a(Reflection.getOrCreateKotlinClass(ArticleDao.class),
                null,
                null));
        ArticleAnalytics articleAnalytics = ((ArticleAnalytics) $this$viewModel.a(Reflection.getOrCreateKotlinClass(ArticleAnalytics.class),
                null,
                null));
        // Argument order follows the FeedViewModel constructor, not the fetch order.
        // articleAnalytics, fetched last, is the sixth argument, ahead of navigator and
        // articleDao.
        return new FeedViewModel(millis,
                text,
                rubricsModule,
                itemBuilder,
                galleryCloseAnalytics,
                articleAnalytics,
                navigator,
                articleDao);
    }

    public LongStringViewModelDefinition() {
        super(2);
    }

    // Throws the exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows thrown unchanged. The return type only lets the caller put
        // throw in front of the call.
        throw (T) thrown;
    }
}
