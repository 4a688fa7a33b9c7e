/*
 * Carries a List<City> through the inherited LiveData; publishValue replaces the held list for all
 * observers.
 */
package ru.pelraro.mailnews.arch.ui.livedatas;

import android.app.Application;

import java.util.List;

import ru.pelraro.mailnews.arch.models.City;

public class SavedCityViewModel extends LiveDataViewModel<List<City>> {

		public SavedCityViewModel(Application application) {
      super(application);
      }
}
