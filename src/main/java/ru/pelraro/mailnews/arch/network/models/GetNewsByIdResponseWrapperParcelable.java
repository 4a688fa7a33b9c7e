/*
 * Holds one full news article read from JSON: title, text and preview, date and rubric, image
 * variants, source, flags and counters, plus an embedded gallery, photos, related news, stories,
 * videos, infographics and tags. Jackson builds it through the AutoValue builder named in
 * JsonDeserialize, calling the setter whose JsonProperty matches each key and then build(). Seven
 * properties are primitives without Nullable, so the JSON must supply id, date, rubric_id,
 * priority, is_main, comments_count and has_comments; if any is missing, its setter is never
 * called and build() throws, failing the whole article.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

import ru.pelraro.mailnews.arch.models.EmbedGalleryParcelable;
import ru.pelraro.mailnews.arch.models.InfographicsNewsParcelable;
import ru.pelraro.mailnews.arch.models.NewsesPhotoParcelable;
import ru.pelraro.mailnews.arch.models.PlotParcelable;
import ru.pelraro.mailnews.arch.models.RubricsPagesNewsParcelable;
import ru.pelraro.mailnews.arch.models.TagParcelable;
import ru.pelraro.mailnews.arch.models.VideosNewsParcelable;

@AutoValue
@JsonDeserialize(builder = $AutoValue_GetNewsByIdResponseWrapperParcelable.Builder.class)
public abstract class GetNewsByIdResponseWrapperParcelable implements Parcelable {

    @JsonProperty("id")
    public abstract long getId();

    @Nullable
    @JsonProperty("title")
    public abstract String getTitle();

    @Nullable
    @JsonProperty("text")
    public abstract String getText();

    /**
     * The key is camelCase "textPreview", unlike the snake_case keys of most fields, and must be
     * spelled exactly so on both the getter and the builder setter.
     */
    @Nullable
    @JsonProperty("textPreview")
    public abstract String getTextPreview();

    @JsonProperty("date")
    public abstract long getDate();

    @JsonProperty("rubric_id")
    public abstract long getRubricsId();

    @Nullable
    @JsonProperty("rubric_title")
    public abstract String getRubricsTitle();

    @Nullable
    @JsonProperty("image_full")
    public abstract String getImageFull();

    @Nullable
    @JsonProperty("image_A")
    public abstract String getImageA();

    @Nullable
    @JsonProperty("image_B")
    public abstract String getImageB();

    @Nullable
    @JsonProperty("image_C")
    public abstract String getImageC();

    @Nullable
    @JsonProperty("image_D")
    public abstract String getImageD();

    @Nullable
    @JsonProperty("url")
    public abstract String getUrl();

    @Nullable
    @JsonProperty("source")
    public abstract String getSource();

    /**
     * Also a camelCase key, beside the lowercase "source" key above.
     */
    @Nullable
    @JsonProperty("sourceUrl")
    public abstract String getSourceUrl();

    @JsonProperty("priority")
    public abstract int getPriority();

    /**
     * The "is_main" value is kept as the raw int, not turned into a boolean, and no range is
     * checked here.
     */
    @JsonProperty("is_main")
    public abstract int getMain();

    /**
     * Reads one EmbedGalleryParcelable object from the singular "gallery" key, not a list.
     */
    @Nullable
    @JsonProperty("gallery")
    public abstract EmbedGalleryParcelable getGalleries();

    @Nullable
    @JsonProperty("photo_list")
    public abstract List<NewsesPhotoParcelable> getPhotos();

    @Nullable
    @JsonProperty("hot_news")
    public abstract List<RubricsPagesNewsParcelable> getHotNews();

    /**
     * Story entries are PlotParcelable objects, while "theme_news" below holds
     * RubricsPagesNewsParcelable news items.
     */
    @Nullable
    @JsonProperty("story_news")
    public abstract List<PlotParcelable> getStoryNews();

    @Nullable
    @JsonProperty("theme_news")
    public abstract List<RubricsPagesNewsParcelable> getThemeNews();

    @Nullable
    @JsonProperty("related_videos")
    public abstract List<VideosNewsParcelable> getRelatedVideos();

    /**
     * A single infographic object here, whereas the main page wrapper reads a list from its
     * "infographics" key.
     */
    @Nullable
    @JsonProperty("infographics")
    public abstract InfographicsNewsParcelable getInfographics();

    @Nullable
    @JsonProperty("editor_video")
    public abstract VideosNewsParcelable getEditorsVideo();

    @Nullable
    @JsonProperty("hot_story")
    public abstract PlotParcelable getHotStory();

    /**
     * The count and the "has_comments" flag come from separate keys and are not checked against
     * each other.
     */
    @JsonProperty("comments_count")
    public abstract int getCommentsCount();

    /**
     * AutoValue strips the is prefix as it strips get, so this property is named comments, which
     * is why the builder setter is comments(boolean).
     */
    @JsonProperty("has_comments")
    public abstract boolean isComments();

    @Nullable
    @JsonProperty("tags")
    public abstract List<TagParcelable> getTags();

    public static Builder builder() {
        return new $AutoValue_GetNewsByIdResponseWrapperParcelable.Builder();
    }

    /**
     * For the primitive setters AutoValue records whether each was called, and build() names the
     * unset ones in the IllegalStateException it throws.
     */
    @AutoValue.Builder
    public interface Builder {

        @JsonProperty("id")
        Builder id(long val);

        @JsonProperty("title")
        Builder title(String val);

        @JsonProperty("text")
        Builder text(String val);

        @JsonProperty("textPreview")
        Builder textPreview(String val);

        @JsonProperty("date")
        Builder date(long val);

        @JsonProperty("rubric_id")
        Builder rubricsId(long val);

        @JsonProperty("rubric_title")
        Builder rubricsTitle(String val);

        @JsonProperty("image_full")
        Builder imageFull(String val);

        @JsonProperty("image_A")
        Builder imageA(String val);

        @JsonProperty("image_B")
        Builder imageB(String val);

        @JsonProperty("image_C")
        Builder imageC(String val);

        @JsonProperty("image_D")
        Builder imageD(String val);

        @JsonProperty("url")
        Builder url(String val);

        @JsonProperty("source")
        Builder source(String val);

        @JsonProperty("sourceUrl")
        Builder sourceUrl(String val);

        @JsonProperty("priority")
        Builder priority(int val);

        @JsonProperty("is_main")
        Builder main(int val);

        @JsonProperty("gallery")
        Builder galleries(EmbedGalleryParcelable val);

        @JsonProperty("photo_list")
        Builder photos(List<NewsesPhotoParcelable> val);

        @JsonProperty("hot_news")
        Builder hotNews(List<RubricsPagesNewsParcelable> val);

        @JsonProperty("story_news")
        Builder storyNews(List<PlotParcelable> val);

        @JsonProperty("theme_news")
        Builder themeNews(List<RubricsPagesNewsParcelable> val);

        @JsonProperty("related_videos")
        Builder relatedVideos(List<VideosNewsParcelable> val);

        @JsonProperty("infographics")
        Builder infographics(InfographicsNewsParcelable val);

        @JsonProperty("editor_video")
        Builder editorsVideo(VideosNewsParcelable val);

        @JsonProperty("hot_story")
        Builder hotStory(PlotParcelable val);

        @JsonProperty("comments_count")
        Builder commentsCount(int val);

        @JsonProperty("has_comments")
        Builder comments(boolean val);

        @JsonProperty("tags")
        Builder tags(List<TagParcelable> val);

        GetNewsByIdResponseWrapperParcelable build();
    }
}
