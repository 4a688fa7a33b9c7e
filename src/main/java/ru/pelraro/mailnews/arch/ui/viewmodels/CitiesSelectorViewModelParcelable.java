/*
 * Abstract cities-selector view model: create returns the concrete parcelable subclass built from
 * a city list and a title, and callers use only the two getters.
 */
package ru.pelraro.mailnews.arch.ui.viewmodels;

import android.os.Parcelable;

import java.util.List;

import ru.pelraro.mailnews.arch.models.GeoObjectParcelable;

public abstract class CitiesSelectorViewModelParcelable implements Parcelable {

    public static CitiesSelectorViewModelParcelable create(List<GeoObjectParcelable> cities, String title) {
        return new AutoValue_CitiesSelectorViewModelParcelable(cities, title);
    }

    public abstract List<GeoObjectParcelable> getCities();

    public abstract String getTitle();

}
