/*
 * Binds the Application given at construction as the Context, once per singleton-scoped component,
 * and supplies its package name as a plain String.
 */
package ru.pelraro.mailnews.arch.di.modules;

import android.app.Application;
import android.content.Context;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the application context and its package name.
 */
@Module
public class ApplicationModule {
    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public Context providesContext() {
        return application;
    }

    /**
     * Has no scope or qualifier, so any other unqualified String binding in the same component
     * would clash with it.
     */
    @Provides
    public String providesPackageName() {
        return application.getPackageName();
    }
}
