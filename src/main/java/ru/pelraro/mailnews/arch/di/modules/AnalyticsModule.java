package ru.pelraro.mailnews.arch.di.modules;

import android.app.Activity;

import java.util.List;

import dagger.Module;
import dagger.Provides;

import ru.pelraro.mailnews.arch.analytics.AnalyticsClient;
import ru.pelraro.mailnews.arch.models.PerformanceEvent;
import ru.pelraro.mailnews.arch.models.Status;
import ru.pelraro.mailnews.arch.settings.SharedPreferencesService;
import ru.pelraro.mailnews.arch.ui.presenters.AnalyticsPresenter;
import ru.pelraro.mailnews.arch.ui.presenters.SimpleCloseableLiveDataPresenter;
import ru.pelraro.mailnews.arch.usecases.SendEventsUseCase;

/**
 * Provides the presenter that hands performance events to the bound FirebasePerformanceWorker, as
 * the engine's screens do: an event with start set starts its trace, one without stops it. The
 * activity binds the worker and unbinds it when it is destroyed.
 */
@Module
public class AnalyticsModule {

    @Provides
    public AnalyticsPresenter<PerformanceEvent, List<Status>> providesPerformancePresenter(Activity activity,
            SharedPreferencesService preferences) {
        return new SimpleCloseableLiveDataPresenter<>(new SendEventsUseCase(new AnalyticsClient(activity, preferences)), null);
    }
}
