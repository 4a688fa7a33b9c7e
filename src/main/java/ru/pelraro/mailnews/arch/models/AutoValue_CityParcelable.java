/*
 * Concrete Parcelable form of CityParcelable, holding a city's name together with its own id, its
 * country id and its state id. writeToParcel writes them in the order name, id, countryId,
 * stateId. CREATOR's private Parcel constructor reads them back in exactly that order, so the two
 * methods must change together.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
final class AutoValue_CityParcelable extends $AutoValue_CityParcelable {

    public static final Parcelable.Creator<AutoValue_CityParcelable> CREATOR = new Creator<AutoValue_CityParcelable>() {
        @Override
        public AutoValue_CityParcelable createFromParcel(Parcel in) {
            return new AutoValue_CityParcelable(in);
        }

        @Override
        public AutoValue_CityParcelable[] newArray(int size) {
            return new AutoValue_CityParcelable[size];
        }
    };

    private static final ClassLoader CL = AutoValue_CityParcelable.class.getClassLoader();

    public AutoValue_CityParcelable(
            String name,
            Long id,
            Long countryId,
            Long stateId) {
        super(name, id, countryId, stateId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getName());
        dest.writeValue(getId());
        dest.writeValue(getCountryId());
        dest.writeValue(getStateId());
    }

    /**
     * The three Long reads are told apart only by position; reading stateId before countryId would
     * swap them with no error.
     */
    private AutoValue_CityParcelable(Parcel in) {
        this(
                (String) in.readValue(CL),
                (Long) in.readValue(CL),
                (Long) in.readValue(CL),
                (Long) in.readValue(CL));
    }
}
