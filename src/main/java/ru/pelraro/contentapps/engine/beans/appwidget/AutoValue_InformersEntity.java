/*
 * Makes an informer entity Parcelable; the entity is made of an InformersRate, a list of
 * InformersWeather and an InformersJamUp. writeToParcel writes the three parts in that order, and
 * the private constructor reads them back in the same order with this class's loader. Each part
 * must be a type that Parcel.writeValue can store.
 */
package ru.pelraro.contentapps.engine.beans.appwidget;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_InformersEntity extends $AutoValue_InformersEntity {
    private final static ClassLoader CL = AutoValue_InformersEntity.class.getClassLoader();

    public AutoValue_InformersEntity(InformersRate rate, List<InformersWeather> weather, InformersJamUp jamUp) {
        super(rate, weather, jamUp);
    }

    public static final Parcelable.Creator<AutoValue_InformersEntity> CREATOR = new Parcelable.Creator<AutoValue_InformersEntity>() {
        @Override
        public AutoValue_InformersEntity createFromParcel(Parcel in) {
            return new AutoValue_InformersEntity(in);
        }

        @Override
        public AutoValue_InformersEntity[] newArray(int size) {
            return new AutoValue_InformersEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getRate());
        // The weather list is written as a Parcel list, so reading it back yields a new list
        // instance rather than the one that was written.
        dest.writeValue(getWeather());
        dest.writeValue(getJamUp());
    }

    private AutoValue_InformersEntity(Parcel in) {
        this(
            (ru.pelraro.contentapps.engine.beans.appwidget.InformersRate) in.readValue(CL),
            (java.util.List<ru.pelraro.contentapps.engine.beans.appwidget.InformersWeather>) in.readValue(CL),
            (ru.pelraro.contentapps.engine.beans.appwidget.InformersJamUp) in.readValue(CL));
    }
}
