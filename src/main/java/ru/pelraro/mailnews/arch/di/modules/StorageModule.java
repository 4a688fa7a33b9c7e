package ru.pelraro.mailnews.arch.di.modules;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;
import io.reactivex.d_2;

import ru.pelraro.mailnews.arch.exceptions.NoUtmContentException;
import ru.pelraro.mailnews.arch.models.City;
import ru.pelraro.mailnews.arch.models.ContentObject;
import ru.pelraro.mailnews.arch.models.Rubric;
import ru.pelraro.mailnews.arch.models.Status;
import ru.pelraro.mailnews.arch.settings.SettingsProvider;
import ru.pelraro.mailnews.arch.ui.presenters.AnalyticsPresenter;
import ru.pelraro.mailnews.arch.ui.presenters.SimplePresenter;
import ru.pelraro.mailnews.arch.utils.Constants;

/**
 * The start-up chain's presenters that read or write the settings store: the saved city, the
 * notifications switch and a link left to open.
 */
@Module
public class StorageModule {

    @Provides
    public SettingsProvider providesSettingsProvider(Context context) {
        return new SettingsProvider(context);
    }

    /**
     * The saved city as a one-item list; empty when none is saved.
     */
    @Provides
    public AnalyticsPresenter<Void, List<City>> providesCitiesPresenter(SettingsProvider settings) {
        return new SimplePresenter<>(params -> d_2.b(() -> {
            City city = settings.getCity();
            return city == null ? Collections.<City>emptyList() : Collections.singletonList(city);
        }));
    }

    /**
     * Saves the city found or picked (the cancelled choice too, so the next start asks again);
     * one status per city.
     */
    @Provides
    public AnalyticsPresenter<City, List<Status>> providesCityPresenter(SettingsProvider settings) {
        return new SimplePresenter<>(params -> d_2.b(() -> {
            List<Status> statuses = new ArrayList<>();
            for (City city : params) {
                settings.setCity(city);
                statuses.add(Status.TRUE);
            }
            return statuses;
        }));
    }

    @Provides
    @Named("NOTIFICATIONS_STATUS")
    public AnalyticsPresenter<Void, List<Status>> providesNotificationsPresenter(SettingsProvider settings) {
        return new SimplePresenter<>(params -> d_2.b(() -> Collections.singletonList(Status.valueOf(settings.isNotificationsEnabled()))));
    }

    /**
     * The link the install referrer left (an outside link: no news id, no rubric), once; with none the request fails with
     * NoUtmContentException.
     */
    @Provides
    public AnalyticsPresenter<Void, List<ContentObject>> providesContentPresenter(SettingsProvider settings) {
        return new SimplePresenter<>(params -> d_2.b(() -> {
            String url = settings.takeUtmContent();
            if (url == null || url.isEmpty()) {
                throw new NoUtmContentException();
            }
            return Collections.singletonList(ContentObject.create(true, -1L,
                    Constants.UrlType.EXTERNAL.name(), url, Rubric.NONEXISTENT));
        }));
    }
}
