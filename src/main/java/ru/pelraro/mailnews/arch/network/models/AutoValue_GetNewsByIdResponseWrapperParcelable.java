/*
 * Carries one full news article across an Android Parcel: its text, images, dates, identifiers and
 * counters, plus the related stories, tags, gallery, videos, photos and news lists. writeToParcel
 * writes twenty-nine values in a fixed sequence. The private Parcel constructor, called from
 * CREATOR, reads them back in that same sequence into the public constructor. Primitive fields are
 * boxed by writeValue and unboxed by the casts, so the write list, the read list and the
 * constructor parameters must stay aligned position by position.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ru.pelraro.mailnews.arch.models.EmbedGalleryParcelable;
import ru.pelraro.mailnews.arch.models.InfographicsNewsParcelable;
import ru.pelraro.mailnews.arch.models.NewsesPhotoParcelable;
import ru.pelraro.mailnews.arch.models.PlotParcelable;
import ru.pelraro.mailnews.arch.models.RubricsPagesNewsParcelable;
import ru.pelraro.mailnews.arch.models.TagParcelable;
import ru.pelraro.mailnews.arch.models.VideosNewsParcelable;

final class AutoValue_GetNewsByIdResponseWrapperParcelable extends $AutoValue_GetNewsByIdResponseWrapperParcelable {

    /**
     * Android reaches this field by the name CREATOR, and createFromParcel goes through the
     * private Parcel constructor below.
     */
    public static final Parcelable.Creator<AutoValue_GetNewsByIdResponseWrapperParcelable> CREATOR =
            new Parcelable.Creator<AutoValue_GetNewsByIdResponseWrapperParcelable>() {

                @Override
                public AutoValue_GetNewsByIdResponseWrapperParcelable createFromParcel(Parcel in) {
                    return new AutoValue_GetNewsByIdResponseWrapperParcelable(in);
                }

                @Override
                public AutoValue_GetNewsByIdResponseWrapperParcelable[] newArray(int size) {
                    return new AutoValue_GetNewsByIdResponseWrapperParcelable[size];
                }

            };
    /**
     * The loader passed to each readValue so nested Parcelable models and the elements of the
     * lists can be instantiated.
     */
    private static final ClassLoader CL = AutoValue_GetNewsByIdResponseWrapperParcelable.class.getClassLoader();

    /**
     * Takes the article's values in the order used by writeToParcel and the Parcel constructor and
     * forwards them unchanged to the superclass.
     */
    public AutoValue_GetNewsByIdResponseWrapperParcelable(
            String rubricsTitle,
            boolean comments,
            List<PlotParcelable> storyNews,
            String sourceUrl,
            List<TagParcelable> tags,
            EmbedGalleryParcelable galleries,
            VideosNewsParcelable editorsVideo,
            String imageA,
            String imageC,
            String imageB,
            String imageD,
            long date,
            List<VideosNewsParcelable> relatedVideos,
            long id,
            String textPreview,
            PlotParcelable hotStory,
            List<NewsesPhotoParcelable> photos,
            String title,
            String url,
            List<RubricsPagesNewsParcelable> hotNews,
            String imageFull,
            int priority,
            String source,
            List<RubricsPagesNewsParcelable> themeNews,
            int commentsCount,
            InfographicsNewsParcelable infographics,
            long rubricsId,
            int main,
            String text) {
        super(rubricsTitle,
                comments,
                storyNews,
                sourceUrl,
                tags,
                galleries,
                editorsVideo,
                imageA,
                imageC,
                imageB,
                imageD,
                date,
                relatedVideos,
                id,
                textPreview,
                hotStory,
                photos,
                title,
                url,
                hotNews,
                imageFull,
                priority,
                source,
                themeNews,
                commentsCount,
                infographics,
                rubricsId,
                main,
                text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getRubricsTitle());
        // isComments returns a primitive boolean, which writeValue receives as a Boolean. The
        // matching second read unboxes it again.
        dest.writeValue(isComments());
        dest.writeValue(getStoryNews());
        dest.writeValue(getSourceUrl());
        dest.writeValue(getTags());
        dest.writeValue(getGalleries());
        dest.writeValue(getEditorsVideo());
        // The four image values are written A, C, B, D, and the reads follow that same order. All
        // four are Strings, so reordering one side alone would swap the images without any error.
        dest.writeValue(getImageA());
        dest.writeValue(getImageC());
        dest.writeValue(getImageB());
        dest.writeValue(getImageD());
        // date and id are longs, boxed to Long here and unboxed by the (long) casts at read
        // positions twelve and fourteen.
        dest.writeValue(getDate());
        dest.writeValue(getRelatedVideos());
        dest.writeValue(getId());
        dest.writeValue(getTextPreview());
        dest.writeValue(getHotStory());
        dest.writeValue(getPhotos());
        dest.writeValue(getTitle());
        dest.writeValue(getUrl());
        // hotNews (twentieth) and themeNews (twenty-fourth) have the same list type, so exchanging
        // them on one side only would silently swap the two lists.
        dest.writeValue(getHotNews());
        dest.writeValue(getImageFull());
        // priority, commentsCount and main are ints written as Integer. Their reads sit at the
        // matching twenty-second, twenty-fifth and twenty-eighth positions.
        dest.writeValue(getPriority());
        dest.writeValue(getSource());
        dest.writeValue(getThemeNews());
        dest.writeValue(getCommentsCount());
        dest.writeValue(getInfographics());
        dest.writeValue(getRubricsId());
        dest.writeValue(getMain());
        dest.writeValue(getText());
    }

    private AutoValue_GetNewsByIdResponseWrapperParcelable(Parcel in) {
        // Each primitive cast unboxes what readValue returns, and that works only because
        // writeValue stored a Boolean, Long or Integer at that position. For example, adding a
        // field before date on the write side only would push relatedVideos into the twelfth read,
        // and the (long) cast on a List would throw ClassCastException.
        this(
                (String) in.readValue(CL),
                (boolean) in.readValue(CL),
                (List<PlotParcelable>) in.readValue(CL),
                (String) in.readValue(CL),
                (List<TagParcelable>) in.readValue(CL),
                (EmbedGalleryParcelable) in.readValue(CL),
                (VideosNewsParcelable) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (long) in.readValue(CL),
                (List<VideosNewsParcelable>) in.readValue(CL),
                (long) in.readValue(CL),
                (String) in.readValue(CL),
                (PlotParcelable) in.readValue(CL),
                (List<NewsesPhotoParcelable>) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (List<RubricsPagesNewsParcelable>) in.readValue(CL),
                (String) in.readValue(CL),
                (int) in.readValue(CL),
                (String) in.readValue(CL),
                (List<RubricsPagesNewsParcelable>) in.readValue(CL),
                (int) in.readValue(CL),
                (InfographicsNewsParcelable) in.readValue(CL),
                (long) in.readValue(CL),
                (int) in.readValue(CL),
                (String) in.readValue(CL));
    }
}
