/*
 * Carries a rubric's main page across an Android Parcel: one hot story, lists of hot stories, hot
 * news, sub-rubrics, videos and news, and an informer. writeToParcel writes the seven values in a
 * fixed order. The private Parcel constructor, reached through CREATOR, reads them back in that
 * same order into the public constructor, which passes them on to the superclass.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ru.pelraro.mailnews.arch.models.InformerParcelable;
import ru.pelraro.mailnews.arch.models.PlotParcelable;
import ru.pelraro.mailnews.arch.models.RubricsPagesNewsParcelable;
import ru.pelraro.mailnews.arch.models.SubRubricsPageParcelable;
import ru.pelraro.mailnews.arch.models.VideosNewsParcelable;

final class AutoValue_GetMainPageForRubricResponseWrapperParcelable extends $AutoValue_GetMainPageForRubricResponseWrapperParcelable {

    /**
     * Android looks this up under the name CREATOR. newArray only sizes an empty array for the
     * Parcel when it reads arrays of this type.
     */
    public static final Parcelable.Creator<AutoValue_GetMainPageForRubricResponseWrapperParcelable> CREATOR =
            new Parcelable.Creator<AutoValue_GetMainPageForRubricResponseWrapperParcelable>() {

                @Override
                public AutoValue_GetMainPageForRubricResponseWrapperParcelable createFromParcel(Parcel in) {
                    return new AutoValue_GetMainPageForRubricResponseWrapperParcelable(in);
                }

                @Override
                public AutoValue_GetMainPageForRubricResponseWrapperParcelable[] newArray(int size) {
                    return new AutoValue_GetMainPageForRubricResponseWrapperParcelable[size];
                }

            };
    /**
     * The loader each readValue uses to resolve the Parcelable model classes, whether held singly
     * or inside the lists.
     */
    private static final ClassLoader CL = AutoValue_GetMainPageForRubricResponseWrapperParcelable.class.getClassLoader();

    public AutoValue_GetMainPageForRubricResponseWrapperParcelable(
            PlotParcelable hotStory,
            List<PlotParcelable> hotStories,
            List<RubricsPagesNewsParcelable> hotNews,
            List<SubRubricsPageParcelable> rubrics,
            List<VideosNewsParcelable> videos,
            List<RubricsPagesNewsParcelable> news,
            InformerParcelable informer) {
        super(hotStory,
                hotStories,
                hotNews,
                rubrics,
                videos,
                news,
                informer);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Single objects and lists alike go through writeValue, which records a type tag before
        // each value, so a null field is written as null rather than failing.
        dest.writeValue(getHotStory());
        dest.writeValue(getHotStories());
        dest.writeValue(getHotNews());
        dest.writeValue(getRubrics());
        dest.writeValue(getVideos());
        dest.writeValue(getNews());
        dest.writeValue(getInformer());
    }

    private AutoValue_GetMainPageForRubricResponseWrapperParcelable(Parcel in) {
        // The casts rely on the write order. hotNews and news are both
        // List<RubricsPagesNewsParcelable>, so swapping their reads would silently exchange the
        // two lists. Because the generic list casts are unchecked, swapping any two lists would
        // fail only later, when elements are used.
        this(
                (PlotParcelable) in.readValue(CL),
                (List<PlotParcelable>) in.readValue(CL),
                (List<RubricsPagesNewsParcelable>) in.readValue(CL),
                (List<SubRubricsPageParcelable>) in.readValue(CL),
                (List<VideosNewsParcelable>) in.readValue(CL),
                (List<RubricsPagesNewsParcelable>) in.readValue(CL),
                (InformerParcelable) in.readValue(CL));
    }
}
