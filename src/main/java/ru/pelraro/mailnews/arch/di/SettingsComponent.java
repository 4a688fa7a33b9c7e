package ru.pelraro.mailnews.arch.di;

import dagger.Component;

import ru.pelraro.mailnews.arch.di.modules.ActivityModule;
import ru.pelraro.mailnews.arch.di.modules.AnalyticsPresenterModule;
import ru.pelraro.mailnews.arch.di.modules.DebugApiModule;
import ru.pelraro.mailnews.arch.di.modules.SettingsModule;
import ru.pelraro.mailnews.arch.di.modules.SettingsPresenterModule;
import ru.pelraro.mailnews.arch.ui.activities.SettingsActivity;

/**
 * The settings screen's component; DaggerSettingsComponent is its implementation (written as the
 * Dagger compiler writes one, since annotation processing is off in this build).
 */
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, SettingsModule.class,
        SettingsPresenterModule.class, AnalyticsPresenterModule.class, DebugApiModule.class})
public interface SettingsComponent {

    void inject(SettingsActivity activity);
}
