/*
 * Holds the response to a single-video request: metadata, stream fields, image variants and three
 * related lists. Jackson builds it through the nested AutoValue builder, and code can do the same
 * through builder(). No property carries @Nullable, so each of its twenty keys must be present and
 * non-null, or the builder throws and deserialisation fails.
 */
package ru.pelraro.mailnews.arch.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

import ru.pelraro.mailnews.arch.models.RubricPageNews;
import ru.pelraro.mailnews.arch.models.VideoNews;

@AutoValue
@JsonDeserialize(builder = AutoValue_GetVideoByIdResponseWrapper.Builder.class)
public abstract class GetVideoByIdResponseWrapper {

    @JsonProperty("id")
    public abstract Long getId();

    @JsonProperty("date")
    public abstract Long getDate();

    @JsonProperty("rubric_title")
    public abstract String getRubricsTitle();

    @JsonProperty("rubric_id")
    public abstract Long getRubricsId();

    /**
     * "videoUrl" is camelCase, like "sourceUrl", while the other keys are snake_case; each string
     * must match the JSON key.
     */
    @JsonProperty("videoUrl")
    public abstract String getVideoUrl();

    /**
     * Hot news and related news both use RubricPageNews, while related videos use VideoNews.
     */
    @JsonProperty("hot_news")
    public abstract List<RubricPageNews> getHotNews();

    @JsonProperty("related_videos")
    public abstract List<VideoNews> getRelatedVideos();

    @JsonProperty("related_news")
    public abstract List<RubricPageNews> getRelatedNews();

    @JsonProperty("description")
    public abstract String getDescription();

    /**
     * Unlike the article response, these image variants are required, so a video missing any of
     * the five image keys fails build().
     */
    @JsonProperty("image_full")
    public abstract String getImageFull();

    @JsonProperty("image_A")
    public abstract String getImageA();

    @JsonProperty("image_B")
    public abstract String getImageB();

    @JsonProperty("image_C")
    public abstract String getImageC();

    @JsonProperty("image_D")
    public abstract String getImageD();

    /**
     * "flash" and "hls" are two more required strings, kept as sent.
     */
    @JsonProperty("flash")
    public abstract String getFlash();

    @JsonProperty("hls")
    public abstract String getHls();

    @JsonProperty("title")
    public abstract String getTitle();

    @JsonProperty("source")
    public abstract String getSource();

    @JsonProperty("url")
    public abstract String getUrl();

    @JsonProperty("sourceUrl")
    public abstract String getSourceUrl();

    /**
     * Creates an empty builder; all twenty properties must be set before build().
     */
    public static Builder builder() {
        return new AutoValue_GetVideoByIdResponseWrapper.Builder();
    }

    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("id")
        Builder id(Long id);

        @JsonProperty("date")
        Builder date(Long date);

        @JsonProperty("rubric_title")
        Builder rubricsTitle(String rubricsTitle);

        @JsonProperty("rubric_id")
        Builder rubricsId(Long rubricsId);

        @JsonProperty("videoUrl")
        Builder videoUrl(String videoUrl);

        @JsonProperty("hot_news")
        Builder hotNews(List<RubricPageNews> hotNews);

        @JsonProperty("related_videos")
        Builder relatedVideos(List<VideoNews> relatedVideos);

        @JsonProperty("related_news")
        Builder relatedNews(List<RubricPageNews> relatedNews);

        @JsonProperty("description")
        Builder description(String description);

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

        @JsonProperty("flash")
        Builder flash(String flash);

        @JsonProperty("hls")
        Builder hls(String hls);

        @JsonProperty("title")
        Builder title(String title);

        @JsonProperty("source")
        Builder source(String source);

        @JsonProperty("url")
        Builder url(String url);

        @JsonProperty("sourceUrl")
        Builder sourceUrl(String sourceUrl);

        /**
         * Throws IllegalStateException naming any property that was never set.
         */
        GetVideoByIdResponseWrapper build();
    }
}
