/*
 * Injects a CitySelectorActivity by building each dependency from the modules and the app
 * component and handing it to the CitySelectorActivity_MembersInjector methods. Only the list
 * adapter is memoised. Every other provider method, including the network chain behind the search
 * presenter, is called anew on each inject. The touch listener, the cities observer and the error
 * observer all receive the adapter instance the activity itself gets, so they act on one list.
 * Build first, then inject; build throws IllegalStateException naming the first required piece
 * found missing.
 */
package ru.pelraro.mailnews.arch.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelraro.mailnews.arch.di.modules.ActivityModule;
import ru.pelraro.mailnews.arch.di.modules.CityListModule;
import ru.pelraro.mailnews.arch.di.modules.CitySearchModule;
import ru.pelraro.mailnews.arch.di.modules.CitySelectorModule;
import ru.pelraro.mailnews.arch.di.modules.NetworkModule;
import ru.pelraro.mailnews.arch.di.modules.RecyclerViewModule;
import ru.pelraro.mailnews.arch.di.modules.SettingsModule;
import ru.pelraro.mailnews.arch.di.modules.StorageModule;
import ru.pelraro.mailnews.arch.ui.activities.CitySelectorActivity;
import ru.pelraro.mailnews.arch.ui.activities.CitySelectorActivity_MembersInjector;
import ru.pelraro.mailnews.arch.ui.adapters.CitiesAdapter;

/**
 * CitySelectorComponent built from its modules and the app's component. The app's component and
 * the modules that hold the screen (CitySelectorModule, ActivityModule, RecyclerViewModule) have to
 * be given; the others are made when not given. The list adapter is one for the component: the
 * screen, its observers and its tap listener share it.
 */
public final class DaggerCitySelectorComponent implements CitySelectorComponent {
    private final CitySelectorModule citySelectorModule;
    private final ActivityModule activityModule;
    private final CitySearchModule citySearchModule;
    private final CityListModule cityListModule;
    private final RecyclerViewModule recyclerViewModule;
    private final NetworkModule networkModule;
    private final StorageModule storageModule;
    private final SettingsModule settingsModule;
    private final AppComponent appComponent;
    /**
     * Holds the adapter for the life of this component; every get after the first returns the same
     * CitiesAdapter.
     */
    private final Provider<CitiesAdapter> adapter;

    private DaggerCitySelectorComponent(Builder builder) {
        citySelectorModule = builder.citySelectorModule;
        activityModule = builder.activityModule;
        citySearchModule = builder.citySearchModule;
        cityListModule = builder.cityListModule;
        recyclerViewModule = builder.recyclerViewModule;
        networkModule = builder.networkModule;
        storageModule = builder.storageModule;
        settingsModule = builder.settingsModule;
        appComponent = builder.appComponent;
        // The method reference is not run here. The first adapter.get() in inject calls
        // providesCitiesAdapter, and DoubleCheck stores that result, so later injects on this
        // component reuse it too.
        adapter = DoubleCheck.provider(citySelectorModule::providesCitiesAdapter);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(CitySelectorActivity activity) {
        CitySelectorActivity_MembersInjector.injectAdapter(activity, adapter.get());
        // The touch listener is built from the screen held by CitySelectorModule together with the
        // shared adapter, not from ActivityModule's activity.
        CitySelectorActivity_MembersInjector.injectTouchListener(activity, recyclerViewModule.providesItemTouchListener(
                citySelectorModule.providesCitySelectorActivity(), adapter.get()));
        CitySelectorActivity_MembersInjector.injectRecycledViewPool(activity, cityListModule.providesRecycledViewPool());
        // The layout manager takes ActivityModule's activity, so two different modules each supply
        // a screen reference.
        CitySelectorActivity_MembersInjector.injectLayoutManager(activity,
                cityListModule.providesLayoutManager(activityModule.providesActivity()));
        // Builds the presenter's API bottom-up: the settings provider from the app context, then
        // the HTTP client and that provider into providesApi. None of these results is stored, so
        // each inject repeats the whole chain.
        CitySelectorActivity_MembersInjector.injectPresenter(activity, citySearchModule.providesCitySearchPresenter(
                networkModule.providesApi(networkModule.providesHttpClient(),
                        storageModule.providesSettingsProvider(appComponent.getAppContext()))));
        CitySelectorActivity_MembersInjector.injectQueryListener(activity, citySelectorModule.providesQueryListener());
        // Both observers wrap the same memoised adapter the activity received above.
        CitySelectorActivity_MembersInjector.injectCitiesObserver(activity,
                citySelectorModule.providesCitiesObserver(adapter.get()));
        CitySelectorActivity_MembersInjector.injectErrorObserver(activity,
                citySelectorModule.providesErrorObserver(adapter.get()));
        // The value for this setter comes from CitySearchModule's log provider.
        CitySelectorActivity_MembersInjector.injectCitiesSelectorQualifier(activity,
                citySearchModule.providesCitiesSelectorLog());
        // Only this value and the presenter's settings provider read from the app component
        // besides the touch listener's screen chain.
        CitySelectorActivity_MembersInjector.injectThemeInjector(activity,
                settingsModule.providesThemeInjector(appComponent.getPreferencesService()));
    }

    public static final class Builder {
        private CitySelectorModule citySelectorModule;
        private ActivityModule activityModule;
        private CitySearchModule citySearchModule;
        private CityListModule cityListModule;
        private RecyclerViewModule recyclerViewModule;
        private NetworkModule networkModule;
        private StorageModule storageModule;
        private SettingsModule settingsModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder citySelectorModule(CitySelectorModule citySelectorModule) {
            this.citySelectorModule = Preconditions.checkNotNull(citySelectorModule);
            return this;
        }

        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder citySearchModule(CitySearchModule citySearchModule) {
            this.citySearchModule = Preconditions.checkNotNull(citySearchModule);
            return this;
        }

        public Builder cityListModule(CityListModule cityListModule) {
            this.cityListModule = Preconditions.checkNotNull(cityListModule);
            return this;
        }

        public Builder recyclerViewModule(RecyclerViewModule recyclerViewModule) {
            this.recyclerViewModule = Preconditions.checkNotNull(recyclerViewModule);
            return this;
        }

        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        public Builder storageModule(StorageModule storageModule) {
            this.storageModule = Preconditions.checkNotNull(storageModule);
            return this;
        }

        public Builder settingsModule(SettingsModule settingsModule) {
            this.settingsModule = Preconditions.checkNotNull(settingsModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Checks run in field order, so the first missing required piece is the one reported. For
         * example, with neither CitySelectorModule nor the app component set, the message names
         * CitySelectorModule.
         */
        public CitySelectorComponent build() {
            if (citySelectorModule == null) {
                throw new IllegalStateException(CitySelectorModule.class.getCanonicalName() + " must be set");
            }
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            // Defaults are created only here at build, and the component copies the fields in its
            // constructor. A setter called after build therefore does not change a component
            // already built.
            if (citySearchModule == null) {
                citySearchModule = new CitySearchModule();
            }
            if (cityListModule == null) {
                cityListModule = new CityListModule();
            }
            if (recyclerViewModule == null) {
                throw new IllegalStateException(RecyclerViewModule.class.getCanonicalName() + " must be set");
            }
            if (networkModule == null) {
                networkModule = new NetworkModule();
            }
            if (storageModule == null) {
                storageModule = new StorageModule();
            }
            if (settingsModule == null) {
                settingsModule = new SettingsModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCitySelectorComponent(this);
        }
    }
}
