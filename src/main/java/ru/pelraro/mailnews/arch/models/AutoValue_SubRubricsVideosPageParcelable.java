/*
 * Makes the sub-rubric videos page Parcelable. writeToParcel writes videos, name and id, and
 * CREATOR calls the private Parcel constructor, which reads them back in that same order and
 * passes them to the public constructor.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_SubRubricsVideosPageParcelable extends $AutoValue_SubRubricsVideosPageParcelable {

    public AutoValue_SubRubricsVideosPageParcelable(List<VideosNewsParcelable> videos, String name, Long id) {
        super(videos, name, id);
    }

    /**
     * Class loader used by readValue to resolve the VideosNewsParcelable elements of the list.
     */
    private static final ClassLoader CL = AutoValue_SubRubricsVideosPageParcelable.class.getClassLoader();

    public static final Parcelable.Creator<AutoValue_SubRubricsVideosPageParcelable> CREATOR
            = new Parcelable.Creator<AutoValue_SubRubricsVideosPageParcelable>() {
        @Override
        public AutoValue_SubRubricsVideosPageParcelable createFromParcel(Parcel in) {
            return new AutoValue_SubRubricsVideosPageParcelable(in);
        }

        @Override
        public AutoValue_SubRubricsVideosPageParcelable[] newArray(int size) {
            return new AutoValue_SubRubricsVideosPageParcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getVideos());
        dest.writeValue(getName());
        dest.writeValue(getId());
    }

    private AutoValue_SubRubricsVideosPageParcelable(Parcel in) {
        // The order of these reads matches writeToParcel; id stays a boxed Long here, so a null id
        // written by writeValue comes back as null.
        this(
                (List<VideosNewsParcelable>) in.readValue(CL),
                (String) in.readValue(CL),
                (Long) in.readValue(CL)
        );
    }
}
