/*
 * Carries a page of rubric news across an Android Parcel, with its item total, news per page, page
 * total and page number. writeToParcel writes the five values with the page number last. The
 * private Parcel constructor, reached through CREATOR, reads them in that same order.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ru.pelraro.mailnews.arch.models.RubricsPagesNewsParcelable;

final class AutoValue_GetRubricsNewsResponseWrapperParcelable extends $AutoValue_GetRubricsNewsResponseWrapperParcelable {

    /**
     * Android finds this creator by the field name CREATOR, and newArray only allocates an array
     * of the requested size.
     */
    public static final Parcelable.Creator<AutoValue_GetRubricsNewsResponseWrapperParcelable> CREATOR =
            new Parcelable.Creator<AutoValue_GetRubricsNewsResponseWrapperParcelable>() {

                @Override
                public AutoValue_GetRubricsNewsResponseWrapperParcelable createFromParcel(Parcel in) {
                    return new AutoValue_GetRubricsNewsResponseWrapperParcelable(in);
                }

                @Override
                public AutoValue_GetRubricsNewsResponseWrapperParcelable[] newArray(int size) {
                    return new AutoValue_GetRubricsNewsResponseWrapperParcelable[size];
                }

            };
    /**
     * The loader passed to readValue so the Parcelable news items inside the list can be
     * instantiated.
     */
    private static final ClassLoader CL = AutoValue_GetRubricsNewsResponseWrapperParcelable.class.getClassLoader();

    public AutoValue_GetRubricsNewsResponseWrapperParcelable(
            Integer itemsTotal,
            Integer newsPerPage,
            Integer pagesTotal,
            List<RubricsPagesNewsParcelable> news,
            Integer page) {
        super(itemsTotal,
                newsPerPage,
                pagesTotal,
                news,
                page);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each Integer, so a missing counter is stored as null and restored as
        // null rather than as zero.
        dest.writeValue(getItemsTotal());
        dest.writeValue(getNewsPerPage());
        dest.writeValue(getPagesTotal());
        dest.writeValue(getNews());
        dest.writeValue(getPage());
    }

    private AutoValue_GetRubricsNewsResponseWrapperParcelable(Parcel in) {
        // Four of the five values are Integer, so only the list's position is guarded by a failing
        // cast. Misordering the counters would swap them without error.
        this(
                (Integer) in.readValue(CL),
                (Integer) in.readValue(CL),
                (Integer) in.readValue(CL),
                (List<RubricsPagesNewsParcelable>) in.readValue(CL),
                (Integer) in.readValue(CL));
    }
}
