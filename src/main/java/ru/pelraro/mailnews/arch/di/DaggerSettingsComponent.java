/*
 * Injects a SettingsActivity with five values through SettingsActivity_MembersInjector: the theme
 * and settings injectors, and the analytics, settings and debug presenters. Four of them are built
 * from the app component's preferences service. The analytics presenter is built from the activity
 * that ActivityModule holds. Nothing is cached, so each inject call runs every provider method
 * again. Build before inject; build throws IllegalStateException when ActivityModule or the app
 * component is missing, and it checks ActivityModule first.
 */
package ru.pelraro.mailnews.arch.di;

import dagger.internal.Preconditions;

import ru.pelraro.mailnews.arch.di.modules.ActivityModule;
import ru.pelraro.mailnews.arch.di.modules.AnalyticsPresenterModule;
import ru.pelraro.mailnews.arch.di.modules.DebugApiModule;
import ru.pelraro.mailnews.arch.di.modules.SettingsModule;
import ru.pelraro.mailnews.arch.di.modules.SettingsPresenterModule;
import ru.pelraro.mailnews.arch.ui.activities.SettingsActivity;
import ru.pelraro.mailnews.arch.ui.activities.SettingsActivity_MembersInjector;

/**
 * SettingsComponent built from its modules and the app's component. ActivityModule and the app's
 * component have to be given; the other modules are made when not given.
 */
public final class DaggerSettingsComponent implements SettingsComponent {
    private final ActivityModule activityModule;
    private final SettingsModule settingsModule;
    private final SettingsPresenterModule settingsPresenterModule;
    private final AnalyticsPresenterModule analyticsPresenterModule;
    private final DebugApiModule debugApiModule;
    private final AppComponent appComponent;

    /**
     * Copies the builder's fields once, so later changes to the builder leave this component as it
     * was.
     */
    private DaggerSettingsComponent(Builder builder) {
        activityModule = builder.activityModule;
        settingsModule = builder.settingsModule;
        settingsPresenterModule = builder.settingsPresenterModule;
        analyticsPresenterModule = builder.analyticsPresenterModule;
        debugApiModule = builder.debugApiModule;
        appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(SettingsActivity activity) {
        // getPreferencesService is called separately for four of the five values. Whether they all
        // get one shared service is up to AppComponent.
        SettingsActivity_MembersInjector.injectThemeInjector(activity,
                settingsModule.providesThemeInjector(appComponent.getPreferencesService()));
        SettingsActivity_MembersInjector.injectSettingsInjector(activity,
                settingsModule.providesSettingsInjector(appComponent.getPreferencesService()));
        // This is the only value that depends on ActivityModule. The activity given there reaches
        // the analytics presenter, which logs with that activity's application context.
        SettingsActivity_MembersInjector.injectAnalyticsPresenter(activity,
                analyticsPresenterModule.providesAnalyticsPresenter(activityModule.providesActivity()));
        SettingsActivity_MembersInjector.injectSettingsPresenter(activity,
                settingsPresenterModule.providesSettingsPresenter(appComponent.getPreferencesService()));
        // DebugApiModule is made by build when not given, so this line never sees a null module.
        SettingsActivity_MembersInjector.injectDebugPresenter(activity,
                debugApiModule.providesDebugApiPresenter(appComponent.getPreferencesService()));
    }

    public static final class Builder {
        private ActivityModule activityModule;
        private SettingsModule settingsModule;
        private SettingsPresenterModule settingsPresenterModule;
        private AnalyticsPresenterModule analyticsPresenterModule;
        private DebugApiModule debugApiModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Every setter rejects null through Preconditions.checkNotNull, so leaving a module out
         * means not calling its setter rather than passing null.
         */
        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder settingsModule(SettingsModule settingsModule) {
            this.settingsModule = Preconditions.checkNotNull(settingsModule);
            return this;
        }

        public Builder settingsPresenterModule(SettingsPresenterModule settingsPresenterModule) {
            this.settingsPresenterModule = Preconditions.checkNotNull(settingsPresenterModule);
            return this;
        }

        public Builder analyticsPresenterModule(AnalyticsPresenterModule analyticsPresenterModule) {
            this.analyticsPresenterModule = Preconditions.checkNotNull(analyticsPresenterModule);
            return this;
        }

        public Builder debugApiModule(DebugApiModule debugApiModule) {
            this.debugApiModule = Preconditions.checkNotNull(debugApiModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Required pieces are checked in field order. With both ActivityModule and the app
         * component unset, the exception names ActivityModule.
         */
        public SettingsComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            // The four modules without constructor arguments get default instances here, and only
            // when the caller did not set them.
            if (settingsModule == null) {
                settingsModule = new SettingsModule();
            }
            if (settingsPresenterModule == null) {
                settingsPresenterModule = new SettingsPresenterModule();
            }
            if (analyticsPresenterModule == null) {
                analyticsPresenterModule = new AnalyticsPresenterModule();
            }
            if (debugApiModule == null) {
                debugApiModule = new DebugApiModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSettingsComponent(this);
        }
    }
}
