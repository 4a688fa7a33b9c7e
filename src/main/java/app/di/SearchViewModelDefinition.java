/*
 * Returns a new FavoriteViewModel on every call of l, with FavoriteInteractor first, NewsNavigator
 * second and GalleryCloseAnalytics third. NewsNavigator is the type RepositorySingleDefinition
 * constructs from a FragmentHost and the value of ks.f_2.g.
 */
package app.di;

import analytics2.GalleryCloseAnalytics;

import app.migrate.NewsNavigator;

import rubrics.FavoriteInteractor;

import kotlin.jvm.internal.Reflection;
import ss.m_2;

import app.suggest.ui.FavoriteViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class SearchViewModelDefinition extends m_2 implements rs.p_2 {

    /**
     * Stateless shared instance, created once when the class is initialized.
     */
    public static final SearchViewModelDefinition INSTANCE = new SearchViewModelDefinition();

    /**
     * Needs no call parameters. The favourites screen's view model (FavoriteViewModel) is built
     * from FavoriteInteractor, NewsNavigator and GalleryCloseAnalytics, each looked up with no
     * qualifier.
     */
    @Override
    public Object l(Object obj, Object obj2) {
        vu.a_2 $this$viewModel = (vu.a_2) obj;
        su.a_2 it = (su.a_2) obj2;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each lookup is an argument expression, so Java evaluates them left to right. An
        // exception from the FavoriteInteractor lookup means NewsNavigator is never requested.
        return new FavoriteViewModel(((FavoriteInteractor) $this$viewModel.a(Reflection.getOrCreateKotlinClass(FavoriteInteractor.class),
                null,
                null)),
                ((NewsNavigator) $this$viewModel.a(Reflection.getOrCreateKotlinClass(NewsNavigator.class), null, null)),
                ((GalleryCloseAnalytics) $this$viewModel.a(Reflection.getOrCreateKotlinClass(GalleryCloseAnalytics.class),
                null,
                null)));
    }

    public SearchViewModelDefinition() {
        super(2);
    }
}
