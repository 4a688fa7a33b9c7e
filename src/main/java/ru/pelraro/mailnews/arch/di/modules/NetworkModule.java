package ru.pelraro.mailnews.arch.di.modules;

import java.util.Collections;
import java.util.List;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;
import io.reactivex.d_2;
import okhttp3.OkHttpClient;

import ru.pelraro.mailnews.arch.database.DatabaseService;
import ru.pelraro.mailnews.arch.interactors.InteractorRxWrapper;
import ru.pelraro.mailnews.arch.livedata.callbacks.ResultCallback;
import ru.pelraro.mailnews.arch.models.City;
import ru.pelraro.mailnews.arch.models.LocationParcelable;
import ru.pelraro.mailnews.arch.models.Rubric;
import ru.pelraro.mailnews.arch.models.Status;
import ru.pelraro.mailnews.arch.modules.RubricProviders;
import ru.pelraro.mailnews.arch.network.MailnewsApi;
import ru.pelraro.mailnews.arch.network.models.MyCity;
import ru.pelraro.mailnews.arch.repository.RubricRepository;
import ru.pelraro.mailnews.arch.settings.SettingsProvider;
import ru.pelraro.mailnews.arch.ui.adapters.viewtypes.DefaultItemViewType;
import ru.pelraro.mailnews.arch.ui.presenters.AnalyticsPresenter;
import ru.pelraro.mailnews.arch.ui.presenters.RubricsPresenter;
import ru.pelraro.mailnews.arch.ui.presenters.SimplePresenter;

/**
 * The news API and the presenters of the start-up chain that ask it: the UID, the city of a
 * place, the rubrics.
 */
@Module
public class NetworkModule {

    @Provides
    public OkHttpClient providesHttpClient() {
        return new OkHttpClient();
    }

    @Provides
    public MailnewsApi providesApi(OkHttpClient client, SettingsProvider settings) {
        return new MailnewsApi(client, settings);
    }

    /**
     * The UID the server gives is kept; later requests carry it.
     */
    @Provides
    @Named("UID")
    public AnalyticsPresenter<Void, List<Status>> providesUidPresenter(MailnewsApi api, SettingsProvider settings) {
        return new SimplePresenter<>(params -> d_2.b(() -> {
            settings.setUid(api.getUid());
            return Collections.singletonList(Status.TRUE);
        }));
    }

    /**
     * The city the server finds for the place; an empty list when it knows none.
     */
    @Provides
    public AnalyticsPresenter<LocationParcelable, List<City>> providesCityLocationPresenter(MailnewsApi api) {
        return new SimplePresenter<>(params -> d_2.b(() -> {
            LocationParcelable place = params.get(0);
            MyCity myCity = api.getMyCity(place.getLatitude(), place.getLongitude());
            City city = City.valueOf(myCity, new DefaultItemViewType());
            return city == null ? Collections.<City>emptyList() : Collections.singletonList(city);
        }));
    }

    /**
     * Where the rubric presenter puts the list it loaded; one for a component.
     */
    @Provides
    public ResultCallback<List<Rubric>> providesRubricsCallback() {
        return new ResultCallback<>();
    }

    /**
     * The loaded rubrics are also stored where the screens read them (the widget's settings, the
     * rubric pages), each keeping the settings the user saved for it.
     */
    @Provides
    public RubricsPresenter providesRubricsPresenter(MailnewsApi api, ResultCallback<List<Rubric>> rubrics,
                                                     DatabaseService storage, RubricRepository cacheSource) {
        return new RubricsPresenter(new InteractorRxWrapper(() -> {
            List<Rubric> loaded = api.getRubrics();
            storage.saveRubrics(RubricProviders.provideRubricsMerger(storage, null, cacheSource).map(loaded));
            return loaded;
        }), rubrics);
    }

    /**
     * The rubrics the last load gave; empty before any load or after a failed one.
     */
    @Provides
    @Named("LATEST_RUBRIC")
    public AnalyticsPresenter<Void, List<Rubric>> providesLatestRubricPresenter(ResultCallback<List<Rubric>> rubrics) {
        return new SimplePresenter<>(params -> d_2.b(() -> {
            List<Rubric> latest = rubrics.getData().getValue();
            return latest == null ? Collections.<Rubric>emptyList() : latest;
        }));
    }
}
