/*
 * Supplies, under the name DEBUG_API, a presenter that writes each Boolean it gets into the
 * settings store's debug mode and reports, per value, whether the store reads that value back.
 */
package ru.pelraro.mailnews.arch.di.modules;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;
import io.reactivex.d_2;

import ru.pelraro.mailnews.arch.models.Status;
import ru.pelraro.mailnews.arch.settings.SharedPreferencesService;
import ru.pelraro.mailnews.arch.ui.presenters.AnalyticsPresenter;
import ru.pelraro.mailnews.arch.ui.presenters.SimplePresenter;

/**
 * Provides the presenter that stores the debug API switch; one status per value stored.
 */
@Module
public class DebugApiModule {

    @Provides
    @Named("DEBUG_API")
    public AnalyticsPresenter<Boolean, List<Status>> providesDebugApiPresenter(SharedPreferencesService preferences) {
        return new SimplePresenter<>(params -> d_2.b(() -> {
            List<Status> statuses = new ArrayList<>();
            for (Boolean enabled : params) {
                preferences.setDebugMode(enabled);
                // The status compares the read-back value with the requested one, so a write the
                // store did not keep gives a false status; e.g. params [true, false] give two
                // statuses, and the store ends on false, the last value written.
                statuses.add(Status.valueOf(preferences.isDebugMode() == enabled));
            }
            return statuses;
        }));
    }
}
