package ru.pelraro.contentapps.engine.interfaces;

import ru.pelraro.contentapps.engine.adapters.CitiesAdapter;

/** The screen the city picker reports to: a city picked, or the pick given up. */
public interface LocationCallbacks {

    void onCitySelected(CitiesAdapter.CityEntry entry);

    void onLocationCanceled();
}
