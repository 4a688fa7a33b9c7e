/*
 * Makes a weather informer entry Parcelable by writing its fifteen fields to a Parcel and reading
 * them back in constructor order. The public constructor passes all fifteen to the superclass, and
 * writeToParcel and the private Parcel constructor both follow that parameter order, so any field
 * change has to be made in all three places.
 */
package ru.pelraro.contentapps.engine.beans.appwidget;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_InformersWeather extends $AutoValue_InformersWeather {
    private final static ClassLoader CL = AutoValue_InformersWeather.class.getClassLoader();

    public AutoValue_InformersWeather(String description, String degree, int cityId, String photo, String image, int pressure, long date, int humidity, String sunrise, int windSpeed, String city, String url, String label, String sunset, String windDir) {
        super(description, degree, cityId, photo, image, pressure, date, humidity, sunrise, windSpeed, city, url, label, sunset, windDir);
    }

    public static final Parcelable.Creator<AutoValue_InformersWeather> CREATOR = new Parcelable.Creator<AutoValue_InformersWeather>() {
        @Override
        public AutoValue_InformersWeather createFromParcel(Parcel in) {
            return new AutoValue_InformersWeather(in);
        }

        @Override
        public AutoValue_InformersWeather[] newArray(int size) {
            return new AutoValue_InformersWeather[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getDescription());
        dest.writeValue(getDegree());
        // cityId, pressure, humidity and windSpeed are boxed to Integer and date to Long, and the
        // reader unboxes them with matching (int) and (long) casts.
        dest.writeValue(getCityId());
        dest.writeValue(getPhoto());
        dest.writeValue(getImage());
        dest.writeValue(getPressure());
        dest.writeValue(getDate());
        dest.writeValue(getHumidity());
        dest.writeValue(getSunrise());
        dest.writeValue(getWindSpeed());
        dest.writeValue(getCity());
        dest.writeValue(getUrl());
        dest.writeValue(getLabel());
        dest.writeValue(getSunset());
        dest.writeValue(getWindDir());
    }

    private AutoValue_InformersWeather(Parcel in) {
        // Positions matter more than names here. The last five entries are all strings, so if city
        // and url were swapped on one side, the object would rebuild without error but with those
        // two values exchanged.
        this(
            (java.lang.String) in.readValue(CL),
            (java.lang.String) in.readValue(CL),
            (int) in.readValue(CL),
            (java.lang.String) in.readValue(CL),
            (java.lang.String) in.readValue(CL),
            (int) in.readValue(CL),
            (long) in.readValue(CL),
            (int) in.readValue(CL),
            (java.lang.String) in.readValue(CL),
            (int) in.readValue(CL),
            (java.lang.String) in.readValue(CL),
            (java.lang.String) in.readValue(CL),
            (java.lang.String) in.readValue(CL),
            (java.lang.String) in.readValue(CL),
            (java.lang.String) in.readValue(CL));
    }
}
