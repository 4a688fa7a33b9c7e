/*
 * Models the full response for one video: its id and links, text, date, source, the flash and hls
 * strings, image_full plus four lettered image fields, its rubric, and three attached lists.
 * Jackson instantiates the generated builder, routes each JSON key to the setter with the same
 * @JsonProperty name, and calls build() after all keys are read. Each of the twenty properties is
 * required, so one absent or null key aborts deserialization of the whole object.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

import ru.pelraro.mailnews.arch.models.RubricsPagesNewsParcelable;
import ru.pelraro.mailnews.arch.models.VideosNewsParcelable;

@AutoValue
@SuppressWarnings("ALL")
@JsonDeserialize(builder = AutoValue_GetVideoByIdResponseWrapperParselable.Builder.class)
public abstract class GetVideoByIdResponseWrapperParselable implements Parcelable {


    /**
     * Boxed Long, so a JSON null reaches the generated setter and is rejected with
     * NullPointerException instead of becoming 0.
     */
    @JsonProperty("id")
    public abstract Long getId();

    @JsonProperty("url")
    public abstract String getUrl();

    /**
     * Key styles are mixed: camelCase here and in sourceUrl, snake_case for the image and rubric
     * keys. When deserializing, Jackson matches the builder's annotation, so that string must stay
     * identical to this one.
     */
    @JsonProperty("videoUrl")
    public abstract String getVideoUrl();

    @JsonProperty("title")
    public abstract String getTitle();

    @JsonProperty("description")
    public abstract String getDescription();

    @JsonProperty("date")
    public abstract Long getDate();

    @JsonProperty("source")
    public abstract String getSource();

    @JsonProperty("sourceUrl")
    public abstract String getSourceUrl();

    @JsonProperty("flash")
    public abstract String getFlash();

    @JsonProperty("hls")
    public abstract String getHls();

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

    @JsonProperty("rubric_id")
    public abstract Long getRubricsId();

    @JsonProperty("rubric_title")
    public abstract String getRubricsTitle();

    /**
     * related_news and hot_news decode into RubricsPagesNewsParcelable, while related_videos uses
     * VideosNewsParcelable. An empty JSON array gives an empty list; only absence or null fails.
     */
    @JsonProperty("related_news")
    public abstract List<RubricsPagesNewsParcelable> getRelatedNews();

    @JsonProperty("related_videos")
    public abstract List<VideosNewsParcelable> getRelatedVideos();

    @JsonProperty("hot_news")
    public abstract List<RubricsPagesNewsParcelable> getHotNews();

    public static Builder builder() {
        return new AutoValue_GetVideoByIdResponseWrapperParselable.Builder();
    }

    /**
     * Setters mirror the accessors one for one. AutoValue refuses to generate the builder if a
     * property lacks a setter of matching type, or if a setter has no property.
     */
    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("id")
        Builder id(Long id);

        @JsonProperty("url")
        Builder url(String url);

        @JsonProperty("videoUrl")
        Builder videoUrl(String videoUrl);

        @JsonProperty("title")
        Builder title(String title);

        @JsonProperty("description")
        Builder description(String description);

        @JsonProperty("date")
        Builder date(Long date);

        @JsonProperty("source")
        Builder source(String source);

        @JsonProperty("sourceUrl")
        Builder sourceUrl(String sourceUrl);

        @JsonProperty("flash")
        Builder flash(String flash);

        @JsonProperty("hls")
        Builder hls(String hls);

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

        @JsonProperty("rubric_id")
        Builder rubricsId(Long rubricsId);

        @JsonProperty("rubric_title")
        Builder rubricsTitle(String rubricsTitle);

        @JsonProperty("related_news")
        Builder relatedNews(List<RubricsPagesNewsParcelable> relatedNews);
        
        @JsonProperty("related_videos")
        Builder relatedVideos(List<VideosNewsParcelable> relatedVideos);
        
        @JsonProperty("hot_news")
        Builder hotNews(List<RubricsPagesNewsParcelable> hotNews);

        GetVideoByIdResponseWrapperParselable build();

    }

}
