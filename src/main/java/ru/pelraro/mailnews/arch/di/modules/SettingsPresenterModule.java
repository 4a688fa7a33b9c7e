/*
 * Supplies a presenter that ignores its parameters and copies three switches from the settings
 * store (debug API, landscape and rotation support) into one settings screen model.
 */
package ru.pelraro.mailnews.arch.di.modules;

import java.util.Collections;
import java.util.List;

import dagger.Module;
import dagger.Provides;
import io.reactivex.d_2;

import ru.pelraro.mailnews.arch.models.SettingsActivityModel;
import ru.pelraro.mailnews.arch.settings.SharedPreferencesService;
import ru.pelraro.mailnews.arch.ui.presenters.AnalyticsPresenter;
import ru.pelraro.mailnews.arch.ui.presenters.SimplePresenter;

/**
 * Provides the presenter that loads the settings screen's model from the stored settings.
 */
@Module
public class SettingsPresenterModule {

    @Provides
    public AnalyticsPresenter<Void, List<SettingsActivityModel>> providesSettingsPresenter(SharedPreferencesService preferences) {
        // The store is read inside the callable given to d_2.b, not when the presenter is built,
        // so the values are those current when it runs; the result is always a one-item list.
        return new SimplePresenter<>(params -> d_2.b(() -> Collections.singletonList(SettingsActivityModel.builder()
                .debugApiEnablingStatus(preferences.isDebugMode())
                .landscapeEnablingStatus(preferences.isLandscapeEnabled())
                .landscapeSettingsEnablingStatus(preferences.isRotationSupported())
                .build())));
    }
}
