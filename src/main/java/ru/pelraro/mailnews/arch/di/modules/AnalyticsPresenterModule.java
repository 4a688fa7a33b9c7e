/*
 * Builds a SimplePresenter around a function that logs each AnalyticEvent through
 * Analytics.logEvent, using the activity's application context.
 */
package ru.pelraro.mailnews.arch.di.modules;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import dagger.Module;
import dagger.Provides;
import io.reactivex.d_2;

import ru.pelraro.mailnews.arch.deprecated.Analytics;
import ru.pelraro.mailnews.arch.models.AnalyticEvent;
import ru.pelraro.mailnews.arch.models.Status;
import ru.pelraro.mailnews.arch.ui.presenters.AnalyticsPresenter;
import ru.pelraro.mailnews.arch.ui.presenters.SimplePresenter;

/**
 * Provides the presenter that sends a screen's analytics events; one status per event sent.
 */
@Module
public class AnalyticsPresenterModule {

    @Provides
    public AnalyticsPresenter<AnalyticEvent, List<Status>> providesAnalyticsPresenter(Activity activity) {
        // Nothing is logged when the presenter is made. The loop runs only when the presenter
        // applies this function and the callable handed to d_2.b is called.
        return new SimplePresenter<>(events -> d_2.b(() -> {
            List<Status> statuses = new ArrayList<>();
            for (AnalyticEvent event : events) {
                Analytics.logEvent(activity.getApplicationContext(), event.getId(), event.getParams());
                // Adds one TRUE per event, in order: three events give three TRUE and an empty
                // list gives an empty list. If logEvent throws, no list is returned.
                statuses.add(Status.TRUE);
            }
            return statuses;
        }));
    }
}
