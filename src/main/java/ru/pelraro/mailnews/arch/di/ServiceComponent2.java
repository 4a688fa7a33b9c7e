/*
 * Injects a BaseMailnewsFirebaseMessagingService with an analytics presenter and an FCM config
 * through its MembersInjector. The presenter comes from AppModule, given the app component's app
 * context, and the config comes from ServiceModule2 alone. Build first, then inject; only a
 * missing app component makes build throw.
 */
package ru.pelraro.mailnews.arch.di;

import dagger.internal.Preconditions;

import ru.pelraro.mailnews.arch.di.modules.AppModule;
import ru.pelraro.mailnews.arch.di.modules.ServiceModule2;
import ru.pelraro.mailnews.arch.fcm.BaseMailnewsFirebaseMessagingService;
import ru.pelraro.mailnews.arch.fcm.BaseMailnewsFirebaseMessagingService_MembersInjector;

/**
 * The push service's component, built from the app's component and its two modules (written as
 * the Dagger compiler writes one, since annotation processing is off in this build). The app's
 * component has to be given; the modules are made when not given.
 */
public final class ServiceComponent2 {
    /**
     * Named applicationComponent, with a setter of the same name, unlike appComponent in the other
     * builders.
     */
    private final AppComponent applicationComponent;
    private final AppModule appModule;
    private final ServiceModule2 serviceModule2;

    private ServiceComponent2(ServiceComponentBuilder builder) {
        applicationComponent = builder.applicationComponent;
        appModule = builder.appModule;
        serviceModule2 = builder.serviceModule2;
    }

    public static ServiceComponentBuilder builder() {
        return new ServiceComponentBuilder();
    }

    public void inject(BaseMailnewsFirebaseMessagingService service) {
        // Each inject gets a new SimplePresenter from AppModule, whose function logs every event
        // with this context and returns one Status.TRUE per event.
        BaseMailnewsFirebaseMessagingService_MembersInjector.injectAnalyticsPresenter(service,
                appModule.providesAnalyticsPresenter(applicationComponent.getAppContext()));
        // The config provider takes no arguments, so this value does not depend on the app
        // component.
        BaseMailnewsFirebaseMessagingService_MembersInjector.injectFcmConfig(service,
                serviceModule2.providesFcmLog());
    }

    public static final class ServiceComponentBuilder {
        private AppComponent applicationComponent;
        private AppModule appModule;
        private ServiceModule2 serviceModule2;

        private ServiceComponentBuilder() {
        }

        /**
         * Rejects null at once through Preconditions.checkNotNull, so only an unset field, never a
         * null one, reaches the check in build.
         */
        public ServiceComponentBuilder applicationComponent(AppComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public ServiceComponentBuilder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public ServiceComponentBuilder serviceModule2(ServiceModule2 serviceModule2) {
            this.serviceModule2 = Preconditions.checkNotNull(serviceModule2);
            return this;
        }

        public ServiceComponent2 build() {
            if (applicationComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Both modules are built with no arguments, so defaults are made here whenever the
            // caller did not set them.
            if (appModule == null) {
                appModule = new AppModule();
            }
            if (serviceModule2 == null) {
                serviceModule2 = new ServiceModule2();
            }
            return new ServiceComponent2(this);
        }
    }
}
