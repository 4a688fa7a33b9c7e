/*
 * Makes the favorites list state (the checked ids and whether delete is shown) travel through an
 * Android Parcel. writeToParcel writes the id list and then the flag, boxed as a Boolean. The
 * private Parcel constructor reads both back in that same order, and CREATOR is the entry point
 * Android uses to rebuild the object.
 */
package ru.pelraro.contentapps.engine.activity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_FavoritesActivity_FavAdapterState extends $AutoValue_FavoritesActivity_FavAdapterState {

    public static final Parcelable.Creator<AutoValue_FavoritesActivity_FavAdapterState> CREATOR
            = new Parcelable.Creator<AutoValue_FavoritesActivity_FavAdapterState>() {
        @Override
        public AutoValue_FavoritesActivity_FavAdapterState createFromParcel(Parcel in) {
            return new AutoValue_FavoritesActivity_FavAdapterState(in);
        }

        @Override
        public AutoValue_FavoritesActivity_FavAdapterState[] newArray(int size) {
            return new AutoValue_FavoritesActivity_FavAdapterState[size];
        }
    };

    /**
     * The lists and booleans read by readValue are resolved with the class loader that loaded this
     * class.
     */
    private static final ClassLoader thisClassLoader = AutoValue_FavoritesActivity_FavAdapterState.class.getClassLoader();

    public AutoValue_FavoritesActivity_FavAdapterState(
            List<Long> checkedIds,
            boolean showDelete) {
        super(checkedIds, showDelete);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(checkedIds());
        dest.writeValue(Boolean.valueOf(showDelete()));
    }

    @SuppressWarnings("unchecked")
    private AutoValue_FavoritesActivity_FavAdapterState(Parcel in) {
        // The read order must match writeToParcel; swapping it would make the casts fail.
        this(
                (List<Long>) in.readValue(thisClassLoader), ((Boolean) in.readValue(thisClassLoader)).booleanValue());
    }

}
