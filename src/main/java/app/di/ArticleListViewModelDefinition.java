/*
 * Builds a WebViewModel each time l is called. The NewsData comes from position 0 of the call
 * parameters. The other five constructor arguments are requested from the receiver by Kotlin
 * class, with null for the two remaining arguments.
 */
package app.di;

import analytics2.GalleryCloseAnalytics;

import app.migrate.NewsNavigator;
import kotlin.jvm.internal.Intrinsics;

import rubrics.FavoriteInteractor;

import ru.pelraro.mailnews.data.model.NewsData;
import ru.pelraro.mailnews.featurecontrollers.ConfigController;
import ru.pelraro.mailnews.featurecontrollers.NewsCookieFeatureController;

import kotlin.jvm.internal.Reflection;
import ss.m_2;

import webview.WebViewModel;

public final class ArticleListViewModelDefinition extends m_2 implements rs.p_2 {

    /**
     * Shared instance. The class has no fields, so no state carries over from one call to the
     * next.
     */
    public static final ArticleListViewModelDefinition INSTANCE = new ArticleListViewModelDefinition();

    @Override
    public Object l(Object obj, Object obj2) {
        vu.a_2 $this$viewModel = (vu.a_2) obj;
        su.a_2 params = (su.a_2) obj2;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "params");
        // Java evaluates arguments left to right. NewsCookieFeatureController and
        // FavoriteInteractor are therefore requested before params.a(0) is read, and an exception
        // from either lookup stops construction before the NewsData is touched.
        return new WebViewModel(((NewsCookieFeatureController) $this$viewModel.a(Reflection.getOrCreateKotlinClass(NewsCookieFeatureController.class),
                null,
                null)), ((FavoriteInteractor) $this$viewModel.a(Reflection.getOrCreateKotlinClass(FavoriteInteractor.class), null, null)),
                (NewsData) params.a(0),
                ((ConfigController) $this$viewModel.a(Reflection.getOrCreateKotlinClass(ConfigController.class),
                null,
                null)), ((GalleryCloseAnalytics) $this$viewModel.a(Reflection.getOrCreateKotlinClass(GalleryCloseAnalytics.class), null, null)),
                ((NewsNavigator) $this$viewModel.a(Reflection.getOrCreateKotlinClass(NewsNavigator.class), null, null)));
    }

    public ArticleListViewModelDefinition() {
        // Passes 2, the number of parameters l takes. The one-argument JsonConfigurator passes 1,
        // and the no-argument providers pass 0.
        super(2);
    }
}
