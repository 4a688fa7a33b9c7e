/*
 * Carries the main page across an Android Parcel: a hot story, main categories, hot news,
 * galleries, videos, infographics, stories and an informer. writeToParcel writes these eight
 * values one after another. The private Parcel constructor, reached through CREATOR, reads them in
 * the same sequence and hands them to the public constructor, which passes them on to the
 * superclass. A new field must take the same position in the constructor, the write list and the
 * read list.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ru.pelraro.mailnews.arch.models.GalleriesNewsParcelable;
import ru.pelraro.mailnews.arch.models.InfographicsNewsParcelable;
import ru.pelraro.mailnews.arch.models.InformerParcelable;
import ru.pelraro.mailnews.arch.models.PlotParcelable;
import ru.pelraro.mailnews.arch.models.RubricsPagesNewsParcelable;
import ru.pelraro.mailnews.arch.models.SubRubricsPageParcelable;
import ru.pelraro.mailnews.arch.models.VideosNewsParcelable;

final class AutoValue_GetMainPageResponseWrapperParcelable extends $AutoValue_GetMainPageResponseWrapperParcelable {

    /**
     * Android locates this creator by its field name when it rebuilds the object from a Parcel.
     */
    public static final Parcelable.Creator<AutoValue_GetMainPageResponseWrapperParcelable> CREATOR =
            new Parcelable.Creator<AutoValue_GetMainPageResponseWrapperParcelable>() {

                @Override
                public AutoValue_GetMainPageResponseWrapperParcelable createFromParcel(Parcel in) {
                    return new AutoValue_GetMainPageResponseWrapperParcelable(in);
                }

                @Override
                public AutoValue_GetMainPageResponseWrapperParcelable[] newArray(int size) {
                    return new AutoValue_GetMainPageResponseWrapperParcelable[size];
                }

            };
    /**
     * The class loader handed to readValue so each Parcelable model, alone or inside a list, can
     * be resolved.
     */
    private static final ClassLoader CL = AutoValue_GetMainPageResponseWrapperParcelable.class.getClassLoader();

    public AutoValue_GetMainPageResponseWrapperParcelable(
            PlotParcelable hotStory,
            List<SubRubricsPageParcelable> categoriesMain,
            List<RubricsPagesNewsParcelable> hotNews,
            List<GalleriesNewsParcelable> galleries,
            List<VideosNewsParcelable> videos,
            List<InfographicsNewsParcelable> infographics,
            List<PlotParcelable> stories,
            InformerParcelable informer) {
        super(hotStory,
                categoriesMain,
                hotNews,
                galleries,
                videos,
                infographics,
                stories,
                informer);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue prefixes each value with a type tag, so a null hot story or informer survives
        // the round trip as null.
        dest.writeValue(getHotStory());
        dest.writeValue(getCategoriesMain());
        dest.writeValue(getHotNews());
        dest.writeValue(getGalleries());
        dest.writeValue(getVideos());
        dest.writeValue(getInfographics());
        dest.writeValue(getStories());
        dest.writeValue(getInformer());
    }

    private AutoValue_GetMainPageResponseWrapperParcelable(Parcel in) {
        // videos is read fifth and stories seventh because they were written fifth and seventh.
        // The list casts are unchecked, so two swapped lists would pass here and fail only when
        // their elements are used, while a list landing on hotStory or informer fails at once with
        // ClassCastException.
        this(
                (PlotParcelable) in.readValue(CL),
                (List<SubRubricsPageParcelable>) in.readValue(CL),
                (List<RubricsPagesNewsParcelable>) in.readValue(CL),
                (List<GalleriesNewsParcelable>) in.readValue(CL),
                (List<VideosNewsParcelable>) in.readValue(CL),
                (List<InfographicsNewsParcelable>) in.readValue(CL),
                (List<PlotParcelable>) in.readValue(CL),
                (InformerParcelable) in.readValue(CL));
    }
}
