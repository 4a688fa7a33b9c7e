/*
 * Carries the video main page across an Android Parcel as a list of recent videos and a list of
 * video sub-rubrics. writeToParcel writes the two lists, and the private Parcel constructor,
 * called from CREATOR, reads them back in the same order.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ru.pelraro.mailnews.arch.models.SubRubricsVideosPageParcelable;
import ru.pelraro.mailnews.arch.models.VideosNewsParcelable;

final class AutoValue_GetMainPageForVideoAsObjectResponseWrapperParcelable extends $AutoValue_GetMainPageForVideoAsObjectResponseWrapperParcelable {
    /**
     * Android locates this creator by its field name. createFromParcel delegates to the private
     * Parcel constructor.
     */
    public static final Parcelable.Creator<AutoValue_GetMainPageForVideoAsObjectResponseWrapperParcelable> CREATOR = new Parcelable.Creator<AutoValue_GetMainPageForVideoAsObjectResponseWrapperParcelable>() {
        @Override
        public AutoValue_GetMainPageForVideoAsObjectResponseWrapperParcelable createFromParcel(Parcel in) {
            return new AutoValue_GetMainPageForVideoAsObjectResponseWrapperParcelable(in);
        }

        @Override
        public AutoValue_GetMainPageForVideoAsObjectResponseWrapperParcelable[] newArray(int size) {
            return new AutoValue_GetMainPageForVideoAsObjectResponseWrapperParcelable[size];
        }
    };
    /**
     * Given to readValue so the list elements, which are Parcelable models, can be loaded with
     * this class's loader.
     */
    private static final ClassLoader CL = AutoValue_GetMainPageForVideoAsObjectResponseWrapperParcelable.class.getClassLoader();

    public AutoValue_GetMainPageForVideoAsObjectResponseWrapperParcelable(List<VideosNewsParcelable> recentVideos, List<SubRubricsVideosPageParcelable> rubrics) {
        super(recentVideos, rubrics);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getRecentVideos());
        dest.writeValue(getRubrics());
    }

    private AutoValue_GetMainPageForVideoAsObjectResponseWrapperParcelable(Parcel in) {
        // The generic casts are unchecked. They hold only because recentVideos is written first
        // and rubrics second, and a swap would surface later, when the elements are used.
        this((List<VideosNewsParcelable>) in.readValue(CL),
                (List<SubRubricsVideosPageParcelable>) in.readValue(CL));
    }
}
