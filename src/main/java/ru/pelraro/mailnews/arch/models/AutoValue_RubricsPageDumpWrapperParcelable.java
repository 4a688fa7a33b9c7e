/*
 * Parcels a pair made of a primitive long id and a nested main-page response object. writeToParcel
 * writes the id first and then the nested object. The private Parcel constructor reads them in
 * that order and passes them to the public constructor. The nested object is re-created through
 * its own CREATOR, found with the class loader CL.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcel;
import android.os.Parcelable;

import ru.pelraro.mailnews.arch.network.models.GetMainPageForRubricResponseWrapperParcelable;

final class AutoValue_RubricsPageDumpWrapperParcelable extends $AutoValue_RubricsPageDumpWrapperParcelable {

    public static final Parcelable.Creator<AutoValue_RubricsPageDumpWrapperParcelable> CREATOR = new Parcelable.Creator<AutoValue_RubricsPageDumpWrapperParcelable>() {

        @Override
        public AutoValue_RubricsPageDumpWrapperParcelable createFromParcel(Parcel in) {
            return new AutoValue_RubricsPageDumpWrapperParcelable(in);
        }

        @Override
        public AutoValue_RubricsPageDumpWrapperParcelable[] newArray(int size) {
            return new AutoValue_RubricsPageDumpWrapperParcelable[size];
        }

    };

    /**
     * Lets readValue load GetMainPageForRubricResponseWrapperParcelable, which lives in another
     * package, to locate its CREATOR.
     */
    private final static ClassLoader CL = AutoValue_RubricsPageDumpWrapperParcelable.class.getClassLoader();

    public AutoValue_RubricsPageDumpWrapperParcelable(
            final long id,
            final GetMainPageForRubricResponseWrapperParcelable rubricsMainPageData) {
        super(
                id,
                rubricsMainPageData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getId());
        // The getter read here has a different name from the constructor parameter
        // rubricsMainPageData, but its value fills that same parameter on read.
        dest.writeValue(getRubricsMainPageDataParcelable());
    }

    /**
     * The first slot is unboxed into the long id, so it must not be null. The second is cast to
     * the response wrapper type and may be null.
     */
    private AutoValue_RubricsPageDumpWrapperParcelable(Parcel in) {
        this(
                (Long) in.readValue(CL),
                (GetMainPageForRubricResponseWrapperParcelable) in.readValue(CL));
    }

}
