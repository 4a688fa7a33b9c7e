/*
 * Moves a paged news listing across an Android Parcel: the item total, page size, page total,
 * current page and news list. writeToParcel flattens the five values, and the private Parcel
 * constructor rebuilds them for CREATOR. Both walk the fields in one fixed order, and that order
 * is the only contract between them.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ru.pelraro.mailnews.arch.models.RubricsPagesNewsParcelable;

final class AutoValue_GetMainNewsResponseWrapperParcelable extends $AutoValue_GetMainNewsResponseWrapperParcelable {

    /**
     * Android finds this field by the name CREATOR when it unparcels the object. createFromParcel
     * hands the Parcel to the private constructor.
     */
    public static final Parcelable.Creator<AutoValue_GetMainNewsResponseWrapperParcelable> CREATOR = new Parcelable.Creator<AutoValue_GetMainNewsResponseWrapperParcelable>() {
        @Override
        public AutoValue_GetMainNewsResponseWrapperParcelable createFromParcel(Parcel in) {
            return new AutoValue_GetMainNewsResponseWrapperParcelable(in);
        }

        @Override
        public AutoValue_GetMainNewsResponseWrapperParcelable[] newArray(int size) {
            return new AutoValue_GetMainNewsResponseWrapperParcelable[size];
        }
    };
    /**
     * Passed to every readValue so the Parcelable items in the news list can be instantiated with
     * this class's loader.
     */
    private static final ClassLoader CL = AutoValue_GetMainNewsResponseWrapperParcelable.class.getClassLoader();

    public AutoValue_GetMainNewsResponseWrapperParcelable(Integer itemsTotal, Integer perPage, Integer pagesTotal, Integer page, List<RubricsPagesNewsParcelable> news) {
        super(itemsTotal, perPage, pagesTotal, page, news);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so a null Integer or list is written as null
        // and read back as null.
        dest.writeValue(getItemsTotal());
        dest.writeValue(getPerPage());
        dest.writeValue(getPagesTotal());
        dest.writeValue(getPage());
        dest.writeValue(getNews());
    }

    private AutoValue_GetMainNewsResponseWrapperParcelable(Parcel in) {
        // The reads must follow the write order exactly. The four Integers share a type, so
        // swapping two of them would go unnoticed rather than fail a cast.
        this((Integer) in.readValue(CL),
                (Integer) in.readValue(CL),
                (Integer) in.readValue(CL),
                (Integer) in.readValue(CL),
                (List<RubricsPagesNewsParcelable>) in.readValue(CL));
    }
}
