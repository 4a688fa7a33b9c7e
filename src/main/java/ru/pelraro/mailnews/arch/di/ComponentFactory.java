/*
 * Wires a MobsNotificationRxWorker by assigning its fields directly instead of going through a
 * MembersInjector. The worker's task is built by WorkerModule from the app component's API and
 * preferences. Its action handler comes from WorkerModule alone, and its media service straight
 * from the app component. Callers set the pieces on Builder, call build once, then call inject for
 * each worker.
 */
package ru.pelraro.mailnews.arch.di;

import dagger.internal.Preconditions;

import ru.pelraro.mailnews.arch.di.modules.AppModule;
import ru.pelraro.mailnews.arch.di.modules.WorkerModule;
import ru.pelraro.mailnews.arch.jobdispatcher.MobsNotificationRxWorker;

/**
 * The news push worker's component, built from the app's component, AppModule and the worker's
 * WorkerModule (written as the Dagger compiler writes one, since annotation processing is off in
 * this build). The app's component and the worker's module have to be given.
 */
public final class ComponentFactory {
    /**
     * Copied from the builder when the factory is made, so setters called on the builder
     * afterwards do not reach this factory.
     */
    private final AppComponent appComponent;
    private final WorkerModule workerModule;

    private ComponentFactory(Builder builder) {
        appComponent = builder.appComponent;
        workerModule = builder.workerModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(MobsNotificationRxWorker worker) {
        // Nothing is cached here: each inject calls the module and app component again, so whether
        // two workers share a task depends on WorkerModule and AppComponent.
        worker.rxInteractor = workerModule.providesMobsNotificationTask(appComponent.getApi(), appComponent.getPreferences());
        worker.helper = workerModule.providesNotificationActionHandler();
        worker.mediaService = appComponent.initializer();
    }

    public static final class Builder {
        private AppComponent appComponent;
        private AppModule appModule;
        private WorkerModule workerModule;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // Preconditions.checkNotNull throws NullPointerException on null, so a bad argument
            // fails at the setter rather than at build.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder workerModule(WorkerModule workerModule) {
            this.workerModule = Preconditions.checkNotNull(workerModule);
            return this;
        }

        /**
         * The app component is checked before the worker module, so with both unset the exception
         * names AppComponent.
         */
        public ComponentFactory build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // AppModule is the only piece given a default instance when it was not set.
            if (appModule == null) {
                appModule = new AppModule();
            }
            if (workerModule == null) {
                throw new IllegalStateException(WorkerModule.class.getCanonicalName() + " must be set");
            }
            return new ComponentFactory(this);
        }
    }
}
