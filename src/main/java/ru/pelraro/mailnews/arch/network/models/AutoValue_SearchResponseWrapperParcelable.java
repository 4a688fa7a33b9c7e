/*
 * Makes a paged search response transferable through an Android Parcel. It holds item total, page
 * size, page count, code, the query string, current page and the list of found news. writeToParcel
 * writes the seven values with writeValue. The private Parcel constructor, reached from CREATOR,
 * reads them in the identical order and forwards them to the public constructor.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ru.pelraro.mailnews.arch.models.SearchNewsParcelable;

final class AutoValue_SearchResponseWrapperParcelable extends $AutoValue_SearchResponseWrapperParcelable {

    public AutoValue_SearchResponseWrapperParcelable(
            Integer itemsTotal,
            Integer perPage,
            Integer pagesTotal,
            Integer code,
            String query,
            Integer page,
            List<SearchNewsParcelable> news) {
        super(itemsTotal,
                perPage,
                pagesTotal,
                code,
                query,
                page,
                news);
    }

    public static final Parcelable.Creator<AutoValue_SearchResponseWrapperParcelable> CREATOR
            = new Parcelable.Creator<AutoValue_SearchResponseWrapperParcelable>() {
        @Override
        public AutoValue_SearchResponseWrapperParcelable createFromParcel(Parcel in) {
            return new AutoValue_SearchResponseWrapperParcelable(in);
        }

        @Override
        public AutoValue_SearchResponseWrapperParcelable[] newArray(int size) {
            return new AutoValue_SearchResponseWrapperParcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is itemsTotal, perPage, pagesTotal, code, query, page and then news. The
        // single String query sits between the Integers code and page, so the reads must keep
        // exactly this position for every value.
        dest.writeValue(getItemsTotal());
        dest.writeValue(getPerPage());
        dest.writeValue(getPagesTotal());
        dest.writeValue(getCode());
        dest.writeValue(getQuery());
        dest.writeValue(getPage());
        dest.writeValue(getNews());
    }

    /**
     * Class loader that readValue uses to resolve the SearchNewsParcelable elements of the news
     * list.
     */
    private static final ClassLoader CL = AutoValue_SearchResponseWrapperParcelable.class.getClassLoader();

    private AutoValue_SearchResponseWrapperParcelable(Parcel in) {
        // The fifth read is the String query and the sixth is the page Integer. Changing the order
        // on either side would shift these values, and a type mismatch would fail at the cast.
        this((Integer) in.readValue(CL),
                (Integer) in.readValue(CL),
                (Integer) in.readValue(CL),
                (Integer) in.readValue(CL),
                (String) in.readValue(CL),
                (Integer) in.readValue(CL),
                (List) in.readValue(CL));
    }
}
