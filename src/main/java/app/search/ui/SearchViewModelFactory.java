/*
 * Builds the search screen's view model from dependencies fixed at construction, for use with
 * ViewModelProvider.
 */
package app.search.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import analytics.WidgetAnalyticsHandler;
import analytics.SearchAnalyticsHandler;
import app.widget7.SearchRepository;
import superapp.bridge.ServiceFactory;
import kotlin.jvm.internal.Intrinsics;

public final class SearchViewModelFactory implements ViewModelProvider.Factory {
    public final WidgetAnalyticsHandler analyticsHandler;
    public final boolean isFirstLaunch;
    public final SearchRepository repository;
    public final SearchAnalyticsHandler searchAnalyticsHandler;
    public final ServiceFactory statsSource;

    /**
     * statsSource is the only reference dependency not null-checked, so it may reach the view
     * model as null.
     */
    public SearchViewModelFactory(boolean isFirstLaunch, SearchRepository repository, ServiceFactory statsSource, WidgetAnalyticsHandler analyticsHandler, SearchAnalyticsHandler searchAnalyticsHandler) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(analyticsHandler, "analyticsHandler");
        Intrinsics.checkNotNullParameter(searchAnalyticsHandler, "searchAnalyticsHandler");
        this.isFirstLaunch = isFirstLaunch;
        this.repository = repository;
        this.statsSource = statsSource;
        this.analyticsHandler = analyticsHandler;
        this.searchAnalyticsHandler = searchAnalyticsHandler;
    }

    /**
     * The requested class is ignored and a SearchViewModel is always returned; asking for any
     * other type fails with ClassCastException where the caller uses the result. The view model
     * takes the search handler before the widget handler, the reverse of this constructor's order.
     */
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new SearchViewModel(isFirstLaunch, repository, this.statsSource, searchAnalyticsHandler, analyticsHandler);
    }

    /**
     * The default interface method drops the extras and calls the one-argument create.
     */
    public <T extends ViewModel> T create(Class<T> cls, CreationExtras extras) {
        return ViewModelProvider.Factory.super.create(cls, extras);
    }
}
