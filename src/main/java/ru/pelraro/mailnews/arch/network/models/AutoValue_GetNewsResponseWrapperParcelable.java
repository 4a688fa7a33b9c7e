/*
 * Carries one page of news, its paging counters and an informer across an Android Parcel.
 * writeToParcel writes six values with the page number last, after the informer. The private
 * Parcel constructor, reached through CREATOR, reads them in that same order.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ru.pelraro.mailnews.arch.models.InformerParcelable;
import ru.pelraro.mailnews.arch.models.RubricsPagesNewsParcelable;

final class AutoValue_GetNewsResponseWrapperParcelable extends $AutoValue_GetNewsResponseWrapperParcelable {

    /**
     * Android looks this creator up by the name CREATOR, and newArray only allocates an array of
     * the requested size.
     */
    public static final Parcelable.Creator<AutoValue_GetNewsResponseWrapperParcelable> CREATOR =
            new Parcelable.Creator<AutoValue_GetNewsResponseWrapperParcelable>() {

                @Override
                public AutoValue_GetNewsResponseWrapperParcelable createFromParcel(Parcel in) {
                    return new AutoValue_GetNewsResponseWrapperParcelable(in);
                }

                @Override
                public AutoValue_GetNewsResponseWrapperParcelable[] newArray(int size) {
                    return new AutoValue_GetNewsResponseWrapperParcelable[size];
                }

            };
    /**
     * Handed to readValue so the news items and the informer, both Parcelable models, can be
     * resolved.
     */
    private static final ClassLoader CL = AutoValue_GetNewsResponseWrapperParcelable.class.getClassLoader();

    public AutoValue_GetNewsResponseWrapperParcelable(
            Integer itemsTotalCount,
            Integer itemsPerPage,
            Integer pagesTotalCount,
            List<RubricsPagesNewsParcelable> news,
            InformerParcelable informer,
            Integer pageNumber) {
        super(itemsTotalCount,
                itemsPerPage,
                pagesTotalCount,
                news,
                informer,
                pageNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three leading counters are all Integer, so writing them in a different order from
        // the reads would swap them silently instead of failing.
        dest.writeValue(getItemsTotalCount());
        dest.writeValue(getItemsPerPage());
        dest.writeValue(getPagesTotalCount());
        dest.writeValue(getNews());
        dest.writeValue(getInformer());
        dest.writeValue(getPageNumber());
    }

    private AutoValue_GetNewsResponseWrapperParcelable(Parcel in) {
        // pageNumber is read sixth to match its write position after the informer. A null Integer,
        // written with writeValue's null tag, comes back as null.
        this(
                (Integer) in.readValue(CL),
                (Integer) in.readValue(CL),
                (Integer) in.readValue(CL),
                (List<RubricsPagesNewsParcelable>) in.readValue(CL),
                (InformerParcelable) in.readValue(CL),
                (Integer) in.readValue(CL));
    }
}
