package ru.pelraro.mailnews.arch.di.modules;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;
import io.reactivex.d_2;

import ru.pelraro.mailnews.arch.models.City;
import ru.pelraro.mailnews.arch.network.MailnewsApi;
import ru.pelraro.mailnews.arch.network.models.GeoObject;
import ru.pelraro.mailnews.arch.network.models.GetGeoObjectsResponseWrapper;
import ru.pelraro.mailnews.arch.network.models.SearchCityQuery;
import ru.pelraro.mailnews.arch.ui.adapters.viewtypes.DefaultItemViewType;
import ru.pelraro.mailnews.arch.ui.presenters.AnalyticsPresenter;
import ru.pelraro.mailnews.arch.ui.presenters.SimplePresenter;
import ru.pelraro.mailnews.arch.utils.FcmConfig;

/**
 * The city search of the picker: a query with no items shown asks for page 1 and starts a new
 * list; with items shown, the page after them (by the page size the server gave) is added. The
 * result is every city found for the query so far.
 */
@Module
public class CitySearchModule {

    @Provides
    public AnalyticsPresenter<SearchCityQuery, List<City>> providesCitySearchPresenter(MailnewsApi api) {
        List<City> found = new ArrayList<>();
        int[] perPage = {0};
        return new SimplePresenter<>(params -> d_2.b(() -> {
            SearchCityQuery query = params.get(0);
            int shown = query.getItemsCount();
            int page = shown == 0 || perPage[0] == 0 ? 1 : shown / perPage[0] + 1;
            GetGeoObjectsResponseWrapper response = api.getGeoObjects(query.getQuery(), page);
            synchronized (found) {
                if (page == 1) {
                    found.clear();
                }
                if (response.getItemsCountPerPage() != null) {
                    perPage[0] = response.getItemsCountPerPage();
                }
                if (response.getGeoObjects() != null) {
                    for (GeoObject geoObject : response.getGeoObjects()) {
                        found.add(City.valueOf(geoObject, query.getQuery(), new DefaultItemViewType()));
                    }
                }
                return new ArrayList<>(found);
            }
        }));
    }

    @Provides
    @Named("CITIES_SELECTOR")
    public FcmConfig providesCitiesSelectorLog() {
        return new FcmConfig("CITIES_SELECTOR");
    }
}
