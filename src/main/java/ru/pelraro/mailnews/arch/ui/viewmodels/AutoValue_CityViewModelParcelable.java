/*
 * Parcelable form of a city entry holding a boxed Long id and a name. Both values are written with
 * writeValue and read back with readValue in the same order. CREATOR calls the private Parcel
 * constructor through readInstance. Because the values are tagged and boxed, a null id or name is
 * written and restored as null.
 */
package ru.pelraro.mailnews.arch.ui.viewmodels;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CityViewModelParcelable extends $AutoValue_CityViewModelParcelable {

    /**
     * Class loader handed to readValue when values are read back.
     */
    private static final ClassLoader classLoader =
        AutoValue_CityViewModelParcelable.class.getClassLoader();

    public static final Parcelable.Creator<AutoValue_CityViewModelParcelable> CREATOR =
        new Parcelable.Creator<AutoValue_CityViewModelParcelable>() {
            @Override
            public AutoValue_CityViewModelParcelable createFromParcel(Parcel in) {
                return readInstance(in);
            }

            @Override
            public AutoValue_CityViewModelParcelable[] newArray(int size) {
                return newArrayInstance(size);
            }
        };

    public AutoValue_CityViewModelParcelable(final Long cityId, final String cityName) {
        super(cityId, cityName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Id first, then name; the private constructor below reads in this same order.
        out.writeValue(getCityId());
        out.writeValue(getCityName());
    }

    private AutoValue_CityViewModelParcelable(Parcel in) {
        this(
            (Long) in.readValue(classLoader),
            (String) in.readValue(classLoader));
    }

    static AutoValue_CityViewModelParcelable readInstance(Parcel in) {
        return new AutoValue_CityViewModelParcelable(in);
    }

    static AutoValue_CityViewModelParcelable[] newArrayInstance(int size) {
        return new AutoValue_CityViewModelParcelable[size];
    }

}
