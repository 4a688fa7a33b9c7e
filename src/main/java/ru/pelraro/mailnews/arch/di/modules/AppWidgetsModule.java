/*
 * Builds the widget update service's two adapters and its strategy from the app component. Each
 * method creates new objects on every call, with nothing cached.
 */
package ru.pelraro.mailnews.arch.di.modules;

import ru.pelraro.mailnews.arch.di.AppComponent;
import ru.pelraro.mailnews.arch.domain.AppWidgetStrategy;
import ru.pelraro.mailnews.arch.interactors.WidgetViewModelProvider;
import ru.pelraro.mailnews.arch.repository.AppWidgetLoader;
import ru.pelraro.mailnews.arch.repository.RubricFetcher;
import ru.pelraro.mailnews.arch.ui.appwidgets.BigAppWidgetUpdatesAdapter;
import ru.pelraro.mailnews.arch.ui.appwidgets.SmallAppWidgetUpdatesAdapter;

/** The widget update service's pieces, made from the app's component. */
public class AppWidgetsModule {

    /**
     * The big and small adapters get the same three app-component values; only the adapter class
     * differs.
     */
    public BigAppWidgetUpdatesAdapter providesBigAppWidgetUpdatesAdapter(AppComponent component) {
        return new BigAppWidgetUpdatesAdapter(component.getAppContext(), component.getAppWidgetManager(),
                component.providesPackageName());
    }

    public SmallAppWidgetUpdatesAdapter providesSmallAppWidgetUpdatesAdapter(AppComponent component) {
        return new SmallAppWidgetUpdatesAdapter(component.getAppContext(), component.getAppWidgetManager(),
                component.providesPackageName());
    }

    public AppWidgetStrategy providesAppWidgetStrategy(AppComponent component) {
        // The view-model provider and the loader both take the component's repository, preferences
        // and database service, though in different argument orders. RubricFetcher is created from
        // the whole component.
        return new AppWidgetStrategy(new WidgetViewModelProvider(RubricFetcher.create(component),
                component.getDatabaseService(), component.getPreferencesService(), component.getRepository()),
                new AppWidgetLoader(component.getRepository(), component.getPreferencesService(),
                        component.getDatabaseService()));
    }
}
