/*
 * Abstract city view model: create returns the concrete parcelable subclass holding an id and a
 * name, both exposed through the getters.
 */
package ru.pelraro.mailnews.arch.ui.viewmodels;

import android.os.Parcelable;

public abstract class CityViewModelParcelable implements Parcelable {

    public static CityViewModelParcelable create(Long cityId, String cityName) {
        return new AutoValue_CityViewModelParcelable(cityId, cityName);
    }

    public abstract Long getCityId();

    public abstract String getCityName();

}
