package interactor;

import app.city.CitySelectViewModel;
import app.widget7.SearchRepository;

import cities.CityData;

import app.currency.WeatherData;

/**
 * Loads the search widget's weather: the informer of the selected city when one is chosen,
 * otherwise the weather for the device's IP address.
 */
public final class WidgetDataInteractor {
    public final SearchRepository repository;
    public final CitySelectViewModel cities;

    public WidgetDataInteractor(SearchRepository repository, CitySelectViewModel cities) {
        this.repository = repository;
        this.cities = cities;
    }

    public final WeatherData loadWeather() {
        CityData city = this.cities.getSelectedCity();
        return city != null ? this.repository.dataSource.fetchInformer(city.cityId) : this.repository.dataSource.fetchWeatherByIp();
    }
}
