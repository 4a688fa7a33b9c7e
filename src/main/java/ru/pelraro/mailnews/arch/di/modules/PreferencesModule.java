/*
 * Supplies the settings store built on the component's Context, one instance per singleton-scoped
 * component, shared by everything injected from it.
 */
package ru.pelraro.mailnews.arch.di.modules;

import android.content.Context;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import ru.pelraro.mailnews.arch.settings.SharedPreferencesService;

/**
 * Provides the app's settings store.
 */
@Module
public class PreferencesModule {

    @Provides
    @Singleton
    public SharedPreferencesService providesSharedPreferencesService(Context context) {
        return new SharedPreferencesService(context);
    }
}
