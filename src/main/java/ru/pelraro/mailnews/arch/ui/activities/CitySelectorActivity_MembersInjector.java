/*
 * Writes a CitySelectorActivity's dependencies into its fields. Each static method takes the
 * activity and one dependency and assigns it straight to the matching field, with no checks and no
 * return value. The methods share no state and need no order among themselves, but the activity
 * can only use a field after its method has run.
 */
package ru.pelraro.mailnews.arch.ui.activities;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.pelraro.mailnews.arch.models.City;
import ru.pelraro.mailnews.arch.network.models.SearchCityQuery;
import ru.pelraro.mailnews.arch.ui.activities.delegates.Injector;
import ru.pelraro.mailnews.arch.ui.activities.delegates.ThemeHost;
import ru.pelraro.mailnews.arch.ui.adapters.CitiesAdapter;
import ru.pelraro.mailnews.arch.ui.presenters.AnalyticsPresenter;
import ru.pelraro.mailnews.arch.utils.FcmConfig;

/**
 * Sets CitySelectorActivity's @Inject fields (package-private, so set from this package), as the
 * Dagger compiler writes it.
 */
public final class CitySelectorActivity_MembersInjector {

    /**
     * The private constructor keeps the class from being instantiated, so it is used only through
     * its static methods.
     */
    private CitySelectorActivity_MembersInjector() {
    }

    public static void injectAdapter(CitySelectorActivity instance, CitiesAdapter adapter) {
        // Each method is a plain assignment: a second call replaces the earlier value, and a null
        // argument is stored as null.
        instance.adapter = adapter;
    }

    public static void injectTouchListener(CitySelectorActivity instance, RecyclerView.OnItemTouchListener touchListener) {
        instance.touchListener = touchListener;
    }

    public static void injectRecycledViewPool(CitySelectorActivity instance, RecyclerView.RecycledViewPool recycledViewPool) {
        instance.recycledViewPool = recycledViewPool;
    }

    public static void injectLayoutManager(CitySelectorActivity instance, RecyclerView.LayoutManager layoutManager) {
        instance.layoutManager = layoutManager;
    }

    /**
     * The presenter's type arguments pin it to this field: it takes a SearchCityQuery and yields a
     * list of City.
     */
    public static void injectPresenter(CitySelectorActivity instance, AnalyticsPresenter<SearchCityQuery, List<City>> presenter) {
        instance.presenter = presenter;
    }

    public static void injectQueryListener(CitySelectorActivity instance, SearchView.OnQueryTextListener queryListener) {
        instance.queryListener = queryListener;
    }

    public static void injectCitiesObserver(CitySelectorActivity instance, Observer<List<City>> citiesObserver) {
        instance.citiesObserver = citiesObserver;
    }

    public static void injectErrorObserver(CitySelectorActivity instance, Observer<Throwable> errorObserver) {
        instance.errorObserver = errorObserver;
    }

    public static void injectCitiesSelectorQualifier(CitySelectorActivity instance, FcmConfig citiesSelectorQualifier) {
        instance.citiesSelectorQualifier = citiesSelectorQualifier;
    }

    public static void injectThemeInjector(CitySelectorActivity instance, Injector<ThemeHost.ThemeHostListener> themeInjector) {
        instance.themeInjector = themeInjector;
    }
}
