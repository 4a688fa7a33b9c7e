package ru.pelraro.mailnews.arch.di.modules;

import dagger.Module;

/**
 * A module of AppComponent; none of its bindings is in this build yet.
 */
@Module
public class RepositoryModule {
}
