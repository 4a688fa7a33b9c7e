package ru.pelraro.mailnews.arch.di;

import java.util.List;

import dagger.internal.Preconditions;

import ru.pelraro.mailnews.arch.di.modules.AppWidgetsModule;
import ru.pelraro.mailnews.arch.di.modules.ServiceModule;
import ru.pelraro.mailnews.arch.jobdispatcher.AppWidgetsJobIntentService;
import ru.pelraro.mailnews.arch.models.Status;
import ru.pelraro.mailnews.arch.ui.presenters.AnalyticsPresenter;

/**
 * The activities service's component, built from the app's component and the service module
 * (written as the Dagger compiler writes one, since annotation processing is off in this build).
 * The app's component has to be given; the module is made when not given.
 */
public final class ServiceComponent {
    private final AppComponent appComponent;
    private final ServiceModule serviceModule;
    private final AppWidgetsModule appWidgetsModule;

    private ServiceComponent(ServiceComponentBuilder builder) {
        appComponent = builder.appComponent;
        serviceModule = builder.serviceModule;
        appWidgetsModule = builder.appWidgetsModule;
    }

    public static ServiceComponentBuilder builder() {
        return new ServiceComponentBuilder();
    }

    /** The side bar's "load all" presenter (the news dump). */
    public AnalyticsPresenter<Void, List<Status>> dumpPresenter() {
        return serviceModule.providesDumpPresenter(appComponent.getApi(), appComponent.getDatabaseService());
    }

    /** The widget update service's adapters, strategy and media service. */
    public void inject(AppWidgetsJobIntentService service) {
        service.bigAppWidgetUpdatesAdapter = appWidgetsModule.providesBigAppWidgetUpdatesAdapter(appComponent);
        service.smallAppWidgetUpdatesAdapter = appWidgetsModule.providesSmallAppWidgetUpdatesAdapter(appComponent);
        service.mediaService = appComponent.initializer();
        service.strategy = appWidgetsModule.providesAppWidgetStrategy(appComponent);
    }

    public static final class ServiceComponentBuilder {
        private AppComponent appComponent;
        private ServiceModule serviceModule;
        private AppWidgetsModule appWidgetsModule;

        private ServiceComponentBuilder() {
        }

        public ServiceComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public ServiceComponentBuilder serviceModule(ServiceModule serviceModule) {
            this.serviceModule = Preconditions.checkNotNull(serviceModule);
            return this;
        }

        public ServiceComponentBuilder appWidgetsModule(AppWidgetsModule appWidgetsModule) {
            this.appWidgetsModule = Preconditions.checkNotNull(appWidgetsModule);
            return this;
        }

        public ServiceComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (serviceModule == null) {
                serviceModule = new ServiceModule();
            }
            if (appWidgetsModule == null) {
                appWidgetsModule = new AppWidgetsModule();
            }
            return new ServiceComponent(this);
        }
    }
}
