/*
 * Keeps the activity given at construction and returns that same instance on every call.
 */
package ru.pelraro.mailnews.arch.di.modules;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the screen a component injects.
 */
@Module
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    public Activity providesActivity() {
        return activity;
    }
}
