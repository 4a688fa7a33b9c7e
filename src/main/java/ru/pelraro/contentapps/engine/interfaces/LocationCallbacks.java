package ru.pelraro.contentapps.engine.interfaces;

import ru.pelraro.contentapps.engine.adapters.CitiesAdapter;
import ru.pelraro.contentapps.engine.adapters.CityListAdapter;

/**
 * The screen the city picker (CitySelectorDialogFragment) reports to: a city picked, or the pick
 * given up (back arrow or cancel).
 */
public interface LocationCallbacks extends AdapterCallback {

    void onCitySelected(CitiesAdapter.CityEntry entry);

    void onLocationCanceled();

    @Override
    default void registerListener(CityListAdapter.CityEntry city) {
        onCitySelected(new CitiesAdapter.CityEntry(city.getCityId(), city.name));
    }

    @Override
    default void notifyDataChanged() {
        onLocationCanceled();
    }
}
