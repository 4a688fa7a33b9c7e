/*
 * Holds one gallery entry of a news feed: date, title, description, link, rubric, display order,
 * photo count, and four image variants plus a full image, each taken from the JSON key named on
 * its getter. Jackson builds it through the generated builder given in JsonDeserialize, and
 * Parcelable lets it be passed between Android components.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

/**
 * Модель данных по галерее.
 */
@JsonDeserialize(builder = $AutoValue_GalleriesNewsParcelable.Builder.class)
@SuppressWarnings("unused")
public abstract class GalleriesNewsParcelable implements Parcelable {

    public static Builder builder() {
        return new $AutoValue_GalleriesNewsParcelable.Builder();
    }

    @JsonProperty("date")
    public abstract Long getDate();

    @JsonProperty("description")
    public abstract String getDescription();

    @JsonProperty("id")
    public abstract Long getId();

    /**
     * Image keys map by name, not by position: image_D is declared between image_A and image_B but
     * still fills only getImageD.
     */
    @JsonProperty("image_A")
    public abstract String getImageA();

    @JsonProperty("image_D")
    public abstract String getImageD();

    @JsonProperty("image_B")
    public abstract String getImageB();

    @JsonProperty("image_C")
    public abstract String getImageC();

    @JsonProperty("image_full")
    public abstract String getImageFull();

    /**
     * Order value read as sent from the order key; nothing in this class sorts by it.
     */
    @JsonProperty("order")
    public abstract Integer getOrder();

    @JsonProperty("photo_count")
    public abstract Integer getPhotoCount();

    /**
     * rubric_id and rubric_title map to getRubricsId and getRubricsTitle.
     */
    @JsonProperty("rubric_id")
    public abstract Long getRubricsId();

    @JsonProperty("rubric_title")
    public abstract String getRubricsTitle();

    @JsonProperty("title")
    public abstract String getTitle();

    @JsonProperty("url")
    public abstract String getUrl();

    /**
     * Each setter repeats its getter's JSON key, which is how Jackson routes a key to the builder.
     */
    public interface Builder {

        @JsonProperty("date")
        Builder date(Long date);

        @JsonProperty("description")
        Builder description(String description);

        @JsonProperty("id")
        Builder id(Long id);

        @JsonProperty("image_A")
        Builder imageA(String imageA);

        @JsonProperty("image_D")
        Builder imageD(String imageD);

        @JsonProperty("image_B")
        Builder imageB(String imageB);

        @JsonProperty("image_C")
        Builder imageC(String imageC);

        @JsonProperty("image_full")
        Builder imageFull(String imageFull);

        @JsonProperty("order")
        Builder order(Integer order);

        @JsonProperty("photo_count")
        Builder photoCount(Integer photoCount);

        @JsonProperty("rubric_id")
        Builder rubricsId(Long rubricsId);

        @JsonProperty("rubric_title")
        Builder rubricsTitle(String rubricsTitle);

        @JsonProperty("title")
        Builder title(String title);

        @JsonProperty("url")
        Builder url(String url);

        GalleriesNewsParcelable build();

    }
}
