/*
 * An immutable news item shown on a rubric page, deserialized from JSON through its AutoValue
 * builder or converted from two Room row types by the valueOf overloads. Every property is
 * required. The String setters reject null with NullPointerException, and build throws
 * IllegalStateException if any property, including the primitive ones, was never set. As a result,
 * a JSON item missing a field, or a row with a null string column, fails to convert instead of
 * producing a partial item.
 */
package ru.pelraro.mailnews.arch.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import ru.pelraro.mailnews.arch.storage.room.entities.PageNewsEntity;
import ru.pelraro.mailnews.arch.storage.room.entities.PageNewsRecord;

/**
 * Модель новости на странице рубрики.
 */
@AutoValue
@JsonDeserialize(builder = AutoValue_RubricPageNews.Builder.class)
public abstract class RubricPageNews {

    /**
     * Возвращает {@link Builder} нового построения {@link RubricPageNews}.
     *
     * @return {@link Builder}.
     */
    public static Builder builder() {
        return new AutoValue_RubricPageNews.Builder();
    }

    /**
     * Copies the sixteen fields of a PageNewsEntity one by one. The order of the setter calls does
     * not matter, only that all sixteen are set before build.
     */
    public static RubricPageNews valueOf(PageNewsEntity entity) {
        return RubricPageNews.builder()
                .rubricsTitle(entity.getRubricsTitle())
                .sourceUrl(entity.getSourceUrl())
                .title(entity.getTitle())
                .url(entity.getUrl())
                .textPreview(entity.getTextPreview())
                .source(entity.getSource())
                .date(entity.getDate())
                .main(entity.getMain())
                .rubricsId(entity.getRubricsId())
                .id(entity.getId())
                .priority(entity.getPriority())
                .imageFull(entity.getImageFull())
                .imageA(entity.getImageA())
                .imageC(entity.getImageC())
                .imageB(entity.getImageB())
                .imageD(entity.getImageD())
                .build();
    }

    /**
     * The same sixteen-field mapping for PageNewsRecord. A property added to the model must be
     * added to both overloads, or build will throw for the missing value.
     */
    public static RubricPageNews valueOf(PageNewsRecord entity) {
        return RubricPageNews.builder()
                .rubricsTitle(entity.getRubricsTitle())
                .sourceUrl(entity.getSourceUrl())
                .title(entity.getTitle())
                .url(entity.getUrl())
                .textPreview(entity.getTextPreview())
                .source(entity.getSource())
                .date(entity.getDate())
                .main(entity.getMain())
                .rubricsId(entity.getRubricsId())
                .id(entity.getId())
                .priority(entity.getPriority())
                .imageFull(entity.getImageFull())
                .imageA(entity.getImageA())
                .imageC(entity.getImageC())
                .imageB(entity.getImageB())
                .imageD(entity.getImageD())
                .build();
    }

    /**
     * A primitive long, so it can never be null. It is carried unchanged from the JSON or the row.
     */
    @JsonProperty("date")
    public abstract long getDate();

    @JsonProperty("id")
    public abstract long getId();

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

    /**
     * Read from the JSON field is_main and kept as a raw int rather than a boolean.
     */
    @JsonProperty("is_main")
    public abstract int getMain();

    @JsonProperty("priority")
    public abstract int getPriority();

    /**
     * Id of the rubric the item belongs to. The matching title travels in rubric_title.
     */
    @JsonProperty("rubric_id")
    public abstract long getRubricsId();

    @JsonProperty("rubric_title")
    public abstract String getRubricsTitle();

    @JsonProperty("source")
    public abstract String getSource();

    @JsonProperty("sourceUrl")
    public abstract String getSourceUrl();

    @JsonProperty("textPreview")
    public abstract String getTextPreview();

    @JsonProperty("title")
    public abstract String getTitle();

    @JsonProperty("url")
    public abstract String getUrl();

    @AutoValue.Builder
    public interface Builder {

        /**
         * Собирает новую модель на основе полученных данных.
         *
         * @return Новая {@link RubricPageNews}.
         */
        RubricPageNews build();

        @JsonProperty("date")
        Builder date(long date);

        @JsonProperty("id")
        Builder id(long id);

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

        @JsonProperty("is_main")
        Builder main(int main);

        @JsonProperty("priority")
        Builder priority(int priority);

        @JsonProperty("rubric_id")
        Builder rubricsId(long rubricsId);

        @JsonProperty("rubric_title")
        Builder rubricsTitle(String rubricsTitle);

        @JsonProperty("source")
        Builder source(String source);

        @JsonProperty("sourceUrl")
        Builder sourceUrl(String sourceUrl);

        @JsonProperty("textPreview")
        Builder textPreview(String textPreview);

        @JsonProperty("title")
        Builder title(String title);

        @JsonProperty("url")
        Builder url(String url);

    }
}
