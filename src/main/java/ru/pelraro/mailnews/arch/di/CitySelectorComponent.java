package ru.pelraro.mailnews.arch.di;

import dagger.Component;

import ru.pelraro.mailnews.arch.di.modules.ActivityModule;
import ru.pelraro.mailnews.arch.di.modules.CityListModule;
import ru.pelraro.mailnews.arch.di.modules.CitySearchModule;
import ru.pelraro.mailnews.arch.di.modules.CitySelectorModule;
import ru.pelraro.mailnews.arch.di.modules.NetworkModule;
import ru.pelraro.mailnews.arch.di.modules.RecyclerViewModule;
import ru.pelraro.mailnews.arch.di.modules.SettingsModule;
import ru.pelraro.mailnews.arch.di.modules.StorageModule;
import ru.pelraro.mailnews.arch.ui.activities.CitySelectorActivity;

/**
 * The city picker's component; DaggerCitySelectorComponent is its implementation (written as the
 * Dagger compiler writes one, since annotation processing is off in this build).
 */
@Component(dependencies = AppComponent.class, modules = {CitySelectorModule.class, ActivityModule.class,
        CitySearchModule.class, CityListModule.class, RecyclerViewModule.class, NetworkModule.class,
        StorageModule.class, SettingsModule.class})
public interface CitySelectorComponent {

    void inject(CitySelectorActivity activity);
}
