/*
 * Holds one immutable news item from a search result, read from JSON whose keys such as is_main,
 * image_A and rubric_id are bound by matching @JsonProperty names on both the getters and the
 * builder setters. Jackson fills the AutoValue builder through those setters and then calls
 * build(), its default build-method name. Reading uses the builder's names and writing uses the
 * getters' names, so renaming a key means changing both annotations. No property is marked
 * nullable, so build() fails unless all 22 properties were set, and a JSON null for any String or
 * Integer field fails in its setter.
 */
package ru.pelraro.mailnews.arch.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = AutoValue_SearchNews.Builder.class)
public abstract class SearchNews {
    @JsonProperty("id")
    public abstract long getId();

    @JsonProperty("title")
    public abstract String getTitle();

    @JsonProperty("snippet")
    public abstract String getSnippet();

    @JsonProperty("textPreview")
    public abstract String getTextPreview();

    @JsonProperty("source")
    public abstract String getSource();

    @JsonProperty("sourceUrl")
    public abstract String getSourceUrl();

    /**
     * Kept as an int exactly as sent under is_main. Like the other primitives it must still be set
     * on the builder, so a response without the key fails at build().
     */
    @JsonProperty("is_main")
    public abstract int getMain();

    @JsonProperty("image_A")
    public abstract String getImageA();

    @JsonProperty("image_B")
    public abstract String getImageB();

    @JsonProperty("image_C")
    public abstract String getImageC();

    @JsonProperty("image_D")
    public abstract String getImageD();

    @JsonProperty("image_full")
    public abstract String getImageFull();

    @JsonProperty("flash")
    public abstract String getFlash();

    @JsonProperty("hls")
    public abstract String getHls();

    @JsonProperty("date")
    public abstract long getDate();

    @JsonProperty("rubric_id")
    public abstract long getRubricsId();

    /**
     * NON_NULL only changes how Jackson writes this field. Reading still goes through
     * rubricsTitle(), which rejects null like every other setter here.
     */
    @JsonProperty("rubric_title")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public abstract String getRubricsTitle();

    @JsonProperty("url")
    public abstract String getUrl();

    @JsonProperty("videoUrl")
    public abstract String getVideoUrl();

    @JsonProperty("ctype")
    public abstract String getcType();

    /**
     * Boxed Integer, yet not marked nullable, so a missing or null photo_count fails construction
     * rather than yielding null.
     */
    @JsonProperty("photo_count")
    public abstract Integer getPhotoCount();

    @JsonProperty("priority")
    public abstract int getPriority();

    /**
     * Entry point for building an instance by hand; Jackson instantiates the same generated
     * builder when reading JSON.
     */
    public static Builder builder() {
        return new AutoValue_SearchNews.Builder();
    }

    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("id")
        Builder id(long id);

        @JsonProperty("title")
        Builder title(String title);

        @JsonProperty("snippet")
        Builder snippet(String snippet);

        @JsonProperty("textPreview")
        Builder textPreview(String textPreview);

        @JsonProperty("source")
        Builder source(String source);

        @JsonProperty("sourceUrl")
        Builder sourceUrl(String sourceUrl);

        @JsonProperty("is_main")
        Builder main(int main);

        @JsonProperty("image_A")
        Builder imageA(String imageA);

        @JsonProperty("image_B")
        Builder imageB(String imageB);

        @JsonProperty("image_C")
        Builder imageC(String imageC);

        @JsonProperty("image_D")
        Builder imageD(String imageD);

        @JsonProperty("image_full")
        Builder imageFull(String imageFull);

        @JsonProperty("flash")
        Builder flash(String flash);

        @JsonProperty("hls")
        Builder hls(String hls);

        @JsonProperty("date")
        Builder date(long date);

        @JsonProperty("rubric_id")
        Builder rubricsId(long rubricsId);

        @JsonProperty("rubric_title")
        Builder rubricsTitle(String rubricsTitle);

        @JsonProperty("url")
        Builder url(String url);

        @JsonProperty("videoUrl")
        Builder videoUrl(String videoUrl);

        @JsonProperty("ctype")
        Builder cType(String cType);

        @JsonProperty("photo_count")
        Builder photoCount(Integer photoCount);

        @JsonProperty("priority")
        Builder priority(int priority);

        /**
         * Checks that all 22 properties were set, and otherwise throws IllegalStateException
         * naming the missing ones.
         */
        SearchNews build();
    }
}
