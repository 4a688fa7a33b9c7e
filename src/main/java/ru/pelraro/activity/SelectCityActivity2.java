/*
 * SelectCityActivity2 is a city picker that records the current city id when created. After a
 * choice it starts a task that resets data for the new city's id and name.
 */
package ru.pelraro.activity;

import android.os.Bundle;

import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.contentapps.engine.managers.UrlManager;
import ru.pelraro.mailnews.adapters.CityItem;

public class SelectCityActivity2 extends SettingsSelectCityShort2 {

	long cityId = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate, so the id is already set while the parent class runs its
		// creation steps.
		cityId = SettingsManager.getInstance().getCityId();
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected final String getFilterText() {
		return UrlManager.getInstance().baseUrl;
	}
	
	@Override
	protected final void applyCity(CityItem city) {
		super.applyCity(city);
		// Runs only after the parent has applied the chosen city.
		new ResetCityDataTask(this, city.getId(), city.name).start();
	}
}
