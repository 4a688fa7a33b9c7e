package ru.pelraro.mailnews.arch.di.modules;

import android.content.Context;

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
 * What the app's components without a screen (services) get from the application: the presenter
 * that sends analytics events, one status per event sent.
 */
@Module
public class AppModule {

    @Provides
    public AnalyticsPresenter<AnalyticEvent, List<Status>> providesAnalyticsPresenter(Context context) {
        return new SimplePresenter<>(events -> d_2.b(() -> {
            List<Status> statuses = new ArrayList<>();
            for (AnalyticEvent event : events) {
                Analytics.logEvent(context, event.getId(), event.getParams());
                statuses.add(Status.TRUE);
            }
            return statuses;
        }));
    }
}
