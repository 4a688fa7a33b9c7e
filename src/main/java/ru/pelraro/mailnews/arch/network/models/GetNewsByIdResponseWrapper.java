/*
 * Holds the response to a single-article request as an immutable AutoValue object, which Jackson
 * fills through the nested Builder. For each JSON key, Jackson calls the builder setter whose
 * @JsonProperty names that key, then calls build(). AutoValue's build() rejects the result if any
 * property without @Nullable was never set. The getters carry the same key names, so if the object
 * is serialised Jackson writes it back under the response's field names. Article text, rubric,
 * images and several lists of related items (videos, tags, hot, story and theme news) arrive
 * together in this one object.
 */
package ru.pelraro.mailnews.arch.network.models;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

import ru.pelraro.mailnews.arch.models.EmbedGallery;
import ru.pelraro.mailnews.arch.models.HotStory;
import ru.pelraro.mailnews.arch.models.NewsPhoto;
import ru.pelraro.mailnews.arch.models.PartnerNewsContainer;
import ru.pelraro.mailnews.arch.models.RubricPageNews;
import ru.pelraro.mailnews.arch.models.TagParcelable;
import ru.pelraro.mailnews.arch.models.VideoNews;

/**
 * The builder class named here is generated by AutoValue next to this type; Jackson instantiates
 * that builder because it cannot construct this abstract class.
 */
@AutoValue
@JsonDeserialize(builder = AutoValue_GetNewsByIdResponseWrapper.Builder.class)
public abstract class GetNewsByIdResponseWrapper {

    @JsonProperty("id")
    public abstract long getId();

    @JsonProperty("date")
    public abstract long getDate();

    @JsonProperty("gallery")
    @Nullable
    public abstract EmbedGallery getGalleries();

    /**
     * Required string: a missing "rubric_title" fails build(), and the AutoValue setter for a
     * non-nullable reference throws NullPointerException when the JSON supplies an explicit null.
     */
    @JsonProperty("rubric_title")
    public abstract String getRubricsTitle();

    @JsonProperty("rubric_id")
    public abstract long getRubricsId();

    @JsonProperty("photo_list")
    @Nullable
    public abstract List<NewsPhoto> getPhotos();

    @JsonProperty("priority")
    public abstract int getPriority();

    @JsonProperty("related_videos")
    @Nullable
    public abstract List<VideoNews> getRelatedVideos();

    @JsonProperty("tags")
    @Nullable
    public abstract List<TagParcelable> getTags();

    @JsonProperty("comments_count")
    public abstract int getCommentsCount();

    @JsonProperty("title")
    public abstract String getTitle();

    @JsonProperty("text")
    public abstract String getText();

    /**
     * This key is camelCase, as is "sourceUrl", unlike the snake_case keys elsewhere; each string
     * must match the server's JSON key exactly, or the property stays unset and build() fails.
     */
    @JsonProperty("textPreview")
    public abstract String getTextPreview();

    @JsonProperty("source")
    public abstract String getSource();

    @JsonProperty("url")
    public abstract String getUrl();

    @JsonProperty("sourceUrl")
    public abstract String getSourceUrl();

    /**
     * The short key "rb" maps to the partner-news container; it is nullable, so responses without
     * it still build.
     */
    @JsonProperty("rb")
    @Nullable
    public abstract PartnerNewsContainer getPartnerNewsContainer();

    /**
     * Five image variants follow, each optional and kept as the raw string from the JSON.
     */
    @JsonProperty("image_full")
    @Nullable
    public abstract String getImageFull();

    @JsonProperty("image_A")
    @Nullable
    public abstract String getImageA();

    @JsonProperty("image_B")
    @Nullable
    public abstract String getImageB();

    @JsonProperty("image_C")
    @Nullable
    public abstract String getImageC();

    @JsonProperty("image_D")
    @Nullable
    public abstract String getImageD();

    /**
     * Kept as the int sent under "is_main"; no conversion to boolean happens here.
     */
    @JsonProperty("is_main")
    public abstract int getMain();

    @JsonProperty("editor_video")
    @Nullable
    public abstract VideoNews getEditorsVideo();

    /**
     * Hot and theme news share the RubricPageNews type, while story news uses HotStory, the same
     * type as the single "hot_story" object below.
     */
    @JsonProperty("hot_news")
    @Nullable
    public abstract List<RubricPageNews> getHotNews();

    @JsonProperty("story_news")
    @Nullable
    public abstract List<HotStory> getStoryNews();

    @JsonProperty("theme_news")
    @Nullable
    public abstract List<RubricPageNews> getThemeNews();

    /**
     * Required flag; "comments_count" above is a separate required int, so both keys must appear
     * in the JSON.
     */
    @JsonProperty("has_comments")
    public abstract boolean getHasComments();

    @JsonProperty("hot_story")
    @Nullable
    public abstract HotStory getHotStory();

    /**
     * Nested type from this package, built through its own AutoValue builder when Jackson reaches
     * the "infographics" object.
     */
    @JsonProperty("infographics")
    @Nullable
    public abstract InfographicArticle getInfographics();

    /**
     * Starts an empty builder for creating instances in code; every required property must be set
     * before build() succeeds.
     */
    public static Builder builder() {
        return new AutoValue_GetNewsByIdResponseWrapper.Builder();
    }

    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("id")
        Builder id(long id);

        @JsonProperty("date")
        Builder date(long date);

        @JsonProperty("gallery")
        Builder galleries(EmbedGallery galleries);

        @JsonProperty("rubric_title")
        Builder rubricsTitle(String rubricsTitle);

        @JsonProperty("rubric_id")
        Builder rubricsId(long rubricsId);

        @JsonProperty("photo_list")
        Builder photos(List<NewsPhoto> photos);

        @JsonProperty("priority")
        Builder priority(int priority);

        @JsonProperty("related_videos")
        Builder relatedVideos(List<VideoNews> relatedVideos);

        @JsonProperty("tags")
        Builder tags(List<TagParcelable> tags);

        @JsonProperty("comments_count")
        Builder commentsCount(int commentsCount);

        @JsonProperty("title")
        Builder title(String title);

        @JsonProperty("text")
        Builder text(String text);

        @JsonProperty("textPreview")
        Builder textPreview(String textPreview);

        @JsonProperty("source")
        Builder source(String source);

        @JsonProperty("url")
        Builder url(String url);

        @JsonProperty("sourceUrl")
        Builder sourceUrl(String sourceUrl);

        @JsonProperty("rb")
        Builder partnerNewsContainer(@Nullable PartnerNewsContainer partnerNewsContainer);

        @JsonProperty("image_full")
        Builder imageFull(String imageFull);

        @JsonProperty("image_A")
        Builder imageA(String imageA);

        @JsonProperty("image_B")
        Builder imageB(String imageB);

        @JsonProperty("image_C")
        Builder imageC(String imageC);

        @JsonProperty("image_D")
        Builder imageD(String imageD);

        @JsonProperty("is_main")
        Builder main(int main);

        @JsonProperty("editor_video")
        Builder editorsVideo(VideoNews editorsVideo);

        @JsonProperty("hot_news")
        Builder hotNews(List<RubricPageNews> hotNews);

        @JsonProperty("story_news")
        Builder storyNews(List<HotStory> storyNews);

        @JsonProperty("theme_news")
        Builder themeNews(List<RubricPageNews> themeNews);

        @JsonProperty("has_comments")
        Builder hasComments(boolean hasComments);

        @JsonProperty("hot_story")
        Builder hotStory(HotStory hotStory);

        @JsonProperty("infographics")
        Builder infographics(InfographicArticle infographics);

        /**
         * Checks that all required properties were set and returns the immutable instance; Jackson
         * calls it after the last field is read.
         */
        GetNewsByIdResponseWrapper build();
    }
}
