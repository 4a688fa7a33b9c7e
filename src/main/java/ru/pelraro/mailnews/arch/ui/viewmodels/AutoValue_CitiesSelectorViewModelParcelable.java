/*
 * Parcelable form of the cities-selector view model: a city list and a title. writeToParcel writes
 * the list first and then the title, and the private Parcel constructor reads them back in that
 * same order, so the two sequences must stay in step. CREATOR is the entry Android uses to rebuild
 * instances from a parcel.
 */
package ru.pelraro.mailnews.arch.ui.viewmodels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ru.pelraro.mailnews.arch.models.GeoObjectParcelable;

final class AutoValue_CitiesSelectorViewModelParcelable extends $AutoValue_CitiesSelectorViewModelParcelable {

    /**
     * Passed to readValue so that the list's GeoObjectParcelable elements can be found and
     * recreated.
     */
    private static final ClassLoader classLoader =
        AutoValue_CitiesSelectorViewModelParcelable.class.getClassLoader();

    public static final Parcelable.Creator<AutoValue_CitiesSelectorViewModelParcelable> CREATOR =
        new Parcelable.Creator<AutoValue_CitiesSelectorViewModelParcelable>() {
            @Override
            public AutoValue_CitiesSelectorViewModelParcelable createFromParcel(Parcel in) {
                return readInstance(in);
            }

            @Override
            public AutoValue_CitiesSelectorViewModelParcelable[] newArray(int size) {
                return newArrayInstance(size);
            }
        };

    public AutoValue_CitiesSelectorViewModelParcelable(final List<GeoObjectParcelable> cities, final String title) {
        super(cities, title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeValue stores a type tag before each value, so a null list or title round-trips as
        // null.
        out.writeValue(getCities());
        out.writeValue(getTitle());
    }

    private AutoValue_CitiesSelectorViewModelParcelable(Parcel in) {
        // The list cast is unchecked; element types are not verified on read.
        this(
            (List<GeoObjectParcelable>) in.readValue(classLoader),
            (String) in.readValue(classLoader));
    }

    static AutoValue_CitiesSelectorViewModelParcelable readInstance(Parcel in) {
        return new AutoValue_CitiesSelectorViewModelParcelable(in);
    }

    static AutoValue_CitiesSelectorViewModelParcelable[] newArrayInstance(int size) {
        return new AutoValue_CitiesSelectorViewModelParcelable[size];
    }

}
