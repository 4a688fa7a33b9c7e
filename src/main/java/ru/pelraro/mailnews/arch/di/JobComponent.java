/*
 * Fills the helper, mediaService and rxInteractor fields of a MobsNotificationJobService by
 * assigning them directly. The helper comes from NotificationsModule and the app context, and the
 * media service straight from the app component. The task comes from JobServiceModule with the app
 * component's API and preferences. Build once, then inject each service; build fails when the app
 * component or the job module is missing.
 */
package ru.pelraro.mailnews.arch.di;

import dagger.internal.Preconditions;

import ru.pelraro.mailnews.arch.di.modules.JobServiceModule;
import ru.pelraro.mailnews.arch.di.modules.NotificationsModule;
import ru.pelraro.mailnews.arch.jobdispatcher.MobsNotificationJobService;

/**
 * The news push job's component, built from the app's component, NotificationsModule and the job's
 * JobServiceModule (written as the Dagger compiler writes one, since annotation processing is off in
 * this build). The app's component and the job's module have to be given.
 */
public final class JobComponent {
    private final AppComponent appComponent;
    private final NotificationsModule notificationsModule;
    private final JobServiceModule jobServiceModule;

    private JobComponent(Builder builder) {
        appComponent = builder.appComponent;
        notificationsModule = builder.notificationsModule;
        jobServiceModule = builder.jobServiceModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(MobsNotificationJobService service) {
        // Nothing is cached in this component, so each inject calls every provider again and the
        // result depends on what those providers return.
        service.helper = notificationsModule.providesNotificationActionHandler(appComponent.getAppContext());
        service.mediaService = appComponent.initializer();
        // The task needs both the API and the preferences from the same app component.
        service.rxInteractor = jobServiceModule.providesMobsNotificationTask(appComponent.getApi(),
                appComponent.getPreferences());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private NotificationsModule notificationsModule;
        private JobServiceModule jobServiceModule;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder notificationsModule(NotificationsModule notificationsModule) {
            this.notificationsModule = Preconditions.checkNotNull(notificationsModule);
            return this;
        }

        public Builder jobServiceModule(JobServiceModule jobServiceModule) {
            this.jobServiceModule = Preconditions.checkNotNull(jobServiceModule);
            return this;
        }

        /**
         * The app component is checked before the job module, so with both unset the exception
         * names AppComponent.
         */
        public JobComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // NotificationsModule is the only piece given a default. Its provider receives the
            // context as an argument instead of holding one, so a no-argument instance is enough.
            if (notificationsModule == null) {
                notificationsModule = new NotificationsModule();
            }
            if (jobServiceModule == null) {
                throw new IllegalStateException(JobServiceModule.class.getCanonicalName() + " must be set");
            }
            return new JobComponent(this);
        }
    }
}
