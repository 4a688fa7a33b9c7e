/*
 * Makes the video-by-id response transferable through an Android Parcel; its twenty values are
 * strings, Long values and three lists. writeToParcel writes every value with writeValue in one
 * fixed order. The private Parcel constructor, reached from CREATOR.createFromParcel, reads them
 * back in that same order and forwards them to the public constructor. Values carry no names in
 * the parcel, so position alone decides which field gets which value.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ru.pelraro.mailnews.arch.models.RubricsPagesNewsParcelable;
import ru.pelraro.mailnews.arch.models.VideosNewsParcelable;

final class AutoValue_GetVideoByIdResponseWrapperParselable extends $AutoValue_GetVideoByIdResponseWrapperParselable {

    /**
     * The Parcel constructor supplies values in this parameter order, and the superclass receives
     * them in the same order. Reordering any one of these places silently swaps same-typed fields,
     * for example the image strings.
     */
    public AutoValue_GetVideoByIdResponseWrapperParselable(
            String rubricsTitle,
            String sourceUrl,
            String videoUrl,
            String description,
            String title,
            String url,
            List<RubricsPagesNewsParcelable> hotNews,
            String flash,
            String hls,
            String imageFull,
            String imageA,
            String source,
            String imageC,
            String imageB,
            String imageD,
            Long date,
            List<VideosNewsParcelable> relatedVideos,
            Long rubricsId,
            Long id,
            List<RubricsPagesNewsParcelable> relatedNews) {
        super(rubricsTitle,
                sourceUrl,
                videoUrl,
                description,
                title,
                url,
                hotNews,
                flash,
                hls,
                imageFull,
                imageA,
                source,
                imageC,
                imageB,
                imageD,
                date,
                relatedVideos,
                rubricsId,
                id,
                relatedNews);
    }

    public static final Parcelable.Creator<AutoValue_GetVideoByIdResponseWrapperParselable> CREATOR
            = new Parcelable.Creator<AutoValue_GetVideoByIdResponseWrapperParselable>() {
        @Override
        public AutoValue_GetVideoByIdResponseWrapperParselable createFromParcel(Parcel in) {
            return new AutoValue_GetVideoByIdResponseWrapperParselable(in);
        }

        @Override
        public AutoValue_GetVideoByIdResponseWrapperParselable[] newArray(int size) {
            return new AutoValue_GetVideoByIdResponseWrapperParselable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes defines the parcel layout. For example, getRubricsTitle is
        // value 1 and getRelatedNews is value 20, which match the 1st and 20th reads in the Parcel
        // constructor.
        dest.writeValue(getRubricsTitle());
        dest.writeValue(getSourceUrl());
        dest.writeValue(getVideoUrl());
        dest.writeValue(getDescription());
        dest.writeValue(getTitle());
        dest.writeValue(getUrl());
        // writeValue writes a list element by element, so every element must itself be a type
        // Parcel can write, such as a Parcelable.
        dest.writeValue(getHotNews());
        dest.writeValue(getFlash());
        dest.writeValue(getHls());
        dest.writeValue(getImageFull());
        dest.writeValue(getImageA());
        dest.writeValue(getSource());
        dest.writeValue(getImageC());
        dest.writeValue(getImageB());
        dest.writeValue(getImageD());
        // date, rubricsId and id are boxed Longs, so a null is stored as a null marker and read
        // back as null.
        dest.writeValue(getDate());
        dest.writeValue(getRelatedVideos());
        dest.writeValue(getRubricsId());
        dest.writeValue(getId());
        dest.writeValue(getRelatedNews());
    }

    /**
     * Class loader used by readValue to locate the Parcelable classes of list elements.
     */
    private static final ClassLoader CL = AutoValue_GetVideoByIdResponseWrapperParselable.class.getClassLoader();

    private AutoValue_GetVideoByIdResponseWrapperParselable(Parcel in) {
        // The raw List casts accept whatever list readValue produced, and element types are not
        // checked until the elements are used.
        this((String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (List) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (Long) in.readValue(CL),
                (List) in.readValue(CL),
                (Long) in.readValue(CL),
                (Long) in.readValue(CL),
                (List) in.readValue(CL));
    }
}
