/*
 * Declares two calls: one reports that data changed, the other registers a
 * CityListAdapter.CityEntry as a listener.
 */
package ru.pelraro.contentapps.engine.interfaces;

import ru.pelraro.contentapps.engine.adapters.CityListAdapter;

public interface AdapterCallback {

    public void notifyDataChanged();

    public void registerListener(CityListAdapter.CityEntry listener);

}
