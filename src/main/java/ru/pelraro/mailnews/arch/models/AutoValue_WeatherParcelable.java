/*
 * Makes the weather value Parcelable by writing its fifteen properties one by one with writeValue
 * and restoring them through CREATOR and the private Parcel constructor. The parcel carries no
 * field names. The write order in writeToParcel and the read order in the Parcel constructor must
 * therefore stay identical, position by position, and must also match the parameter order of the
 * public constructor.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_WeatherParcelable extends $AutoValue_WeatherParcelable {

    public AutoValue_WeatherParcelable(
            int windSpeed,
            String city,
            String description,
            String degree,
            long citiesId,
            String photo,
            String image,
            String windDirection,
            int humidity,
            int pressure,
            String sunset,
            String url,
            long date,
            String label,
            String sunrise) {
        super(
                windSpeed,
                city,
                description,
                degree,
                citiesId,
                photo,
                image,
                windDirection,
                humidity,
                pressure,
                sunset,
                url,
                date,
                label,
                sunrise);
    }

    /**
     * Class loader handed to every readValue call when the fields are restored.
     */
    private static final ClassLoader CL = AutoValue_WeatherParcelable.class.getClassLoader();

    public static final Parcelable.Creator<AutoValue_WeatherParcelable> CREATOR
            = new Parcelable.Creator<AutoValue_WeatherParcelable>() {
        @Override
        public AutoValue_WeatherParcelable createFromParcel(Parcel in) {
            return new AutoValue_WeatherParcelable(in);
        }

        @Override
        public AutoValue_WeatherParcelable[] newArray(int size) {
            return new AutoValue_WeatherParcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Primitive getters such as the wind speed are autoboxed by writeValue and come back as
        // Integer or Long objects.
        dest.writeValue(getWindSpeed());
        dest.writeValue(getCity());
        dest.writeValue(getDescription());
        dest.writeValue(getDegree());
        dest.writeValue(getCitiesId());
        dest.writeValue(getPhoto());
        dest.writeValue(getImage());
        dest.writeValue(getWindDirection());
        dest.writeValue(getHumidity());
        dest.writeValue(getPressure());
        dest.writeValue(getSunset());
        dest.writeValue(getUrl());
        dest.writeValue(getDate());
        dest.writeValue(getLabel());
        dest.writeValue(getSunrise());
    }

    private AutoValue_WeatherParcelable(Parcel in) {
        // Each cast follows the matching write. For example, the ninth value written is humidity,
        // so the ninth read is cast to int and lands in the humidity parameter. Swapping two reads
        // of the same type would silently exchange their values, while mismatched types throw
        // ClassCastException.
        this(
                (int) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (long) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (int) in.readValue(CL),
                (int) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (long) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL)
        );
    }
}
