package ru.pelraro.mailnews.arch.di;

import dagger.Component;

import ru.pelraro.mailnews.arch.di.modules.ActivityModule;
import ru.pelraro.mailnews.arch.di.modules.AnalyticsModule;
import ru.pelraro.mailnews.arch.di.modules.AnalyticsPresenterModule;
import ru.pelraro.mailnews.arch.di.modules.NetworkModule;
import ru.pelraro.mailnews.arch.di.modules.ServiceModule;
import ru.pelraro.mailnews.arch.di.modules.StorageModule;
import ru.pelraro.mailnews.arch.ui.activities.SplashActivity;

/**
 * The splash screen's component; AuthorizeRequestFactory is its implementation (written as the
 * Dagger compiler writes one, since annotation processing is off in this build).
 */
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, NetworkModule.class,
        StorageModule.class, AnalyticsModule.class, AnalyticsPresenterModule.class, ServiceModule.class})
public interface SplashComponent {

    void inject(SplashActivity activity);
}
