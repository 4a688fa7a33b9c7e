/*
 * Makes a paged videos response transferable through an Android Parcel. The response holds the
 * item total, page size, page count, current page and the list of videos. writeToParcel writes
 * these five values with writeValue, and the private Parcel constructor, called from CREATOR,
 * reads them in the same order and passes them to the public constructor.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ru.pelraro.mailnews.arch.models.VideosNewsParcelable;

final class AutoValue_GetVideosResponseWrapperParcelable extends $AutoValue_GetVideosResponseWrapperParcelable {

    public AutoValue_GetVideosResponseWrapperParcelable(
            Integer itemsTotal,
            Integer perPage,
            Integer pagesTotal,
            Integer page,
            List<VideosNewsParcelable> videos) {
        super(itemsTotal,
                perPage,
                pagesTotal,
                page,
                videos);
    }

    public static final Parcelable.Creator<AutoValue_GetVideosResponseWrapperParcelable> CREATOR
            = new Parcelable.Creator<AutoValue_GetVideosResponseWrapperParcelable>() {
        @Override
        public AutoValue_GetVideosResponseWrapperParcelable createFromParcel(Parcel in) {
            return new AutoValue_GetVideosResponseWrapperParcelable(in);
        }

        @Override
        public AutoValue_GetVideosResponseWrapperParcelable[] newArray(int size) {
            return new AutoValue_GetVideosResponseWrapperParcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The four Integer paging values come first and the videos list comes last. The reads
        // below depend on exactly this order, and because the four Integers share a type, any
        // mismatch would swap them without an error.
        dest.writeValue(getItemsTotal());
        dest.writeValue(getPerPage());
        dest.writeValue(getPagesTotal());
        dest.writeValue(getPage());
        dest.writeValue(getVideos());
    }

    /**
     * Class loader that readValue uses to resolve the VideosNewsParcelable elements of the list.
     */
    private static final ClassLoader CL = AutoValue_GetVideosResponseWrapperParcelable.class.getClassLoader();

    private AutoValue_GetVideosResponseWrapperParcelable(Parcel in) {
        // Any of the Integers may come back null, since writeValue preserves nulls.
        this((Integer) in.readValue(CL),
                (Integer) in.readValue(CL),
                (Integer) in.readValue(CL),
                (Integer) in.readValue(CL),
                (List) in.readValue(CL));
    }
}
