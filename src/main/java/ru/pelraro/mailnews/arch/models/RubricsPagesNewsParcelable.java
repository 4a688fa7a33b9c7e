/*
 * Immutable news item that Jackson fills from JSON through the generated builder and that can also
 * be rebuilt from two Room entity types. Both valueOf overloads copy each of the sixteen
 * properties one-to-one, from the entity getter to the builder setter of the same name. AutoValue
 * equality covers every property, so a converted item equals a parsed one whenever all their
 * fields match.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import ru.pelraro.mailnews.arch.storage.room.entities.NewsEntity;
import ru.pelraro.mailnews.arch.storage.room.entities.NewsWithRubricEntity;

@AutoValue
@JsonDeserialize(builder = AutoValue_RubricsPagesNewsParcelable.Builder.class)
public abstract class RubricsPagesNewsParcelable implements Parcelable {

    /**
     * The JSON key rubric_title maps to the rubricsTitle property. Each getter's key must match
     * the key on its Builder setter, since Jackson reads only the setter annotations when
     * building.
     */
    @JsonProperty("rubric_title")
    public abstract String getRubricsTitle();

    @JsonProperty("sourceUrl")
    public abstract String getSourceUrl();

    @JsonProperty("title")
    public abstract String getTitle();

    @JsonProperty("url")
    public abstract String getUrl();

    @JsonProperty("textPreview")
    public abstract String getTextPreview();

    @JsonProperty("source")
    public abstract String getSource();

    /**
     * Primitive long, copied unchanged between JSON, the entities and this model.
     */
    @JsonProperty("date")
    public abstract long getDate();

    /**
     * The is_main key is read as an int rather than a boolean, so whatever number arrives is kept
     * as is.
     */
    @JsonProperty("is_main")
    public abstract int getMain();

    /**
     * Id of the rubric the item is filed under, carried alongside rubric_title.
     */
    @JsonProperty("rubric_id")
    public abstract long getRubricsId();

    @JsonProperty("id")
    public abstract long getId();

    @JsonProperty("priority")
    public abstract int getPriority();

    /**
     * Five image strings, the full one plus four variants keyed image_A to image_D. Each is copied
     * as a plain string with no processing.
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
     * Returns a new builder on each call, so both valueOf conversions start from empty state.
     */
    public static Builder builder() {
        return new AutoValue_RubricsPagesNewsParcelable.Builder();
    }


    /**
     * Jackson builds each item through these setters, one per JSON key, then calls build(). The
     * same setters are chained by both valueOf overloads below.
     */
    @AutoValue.Builder
    public interface Builder {

        @JsonProperty("rubric_title")
        Builder rubricsTitle(String s);

        @JsonProperty("sourceUrl")
        Builder sourceUrl(String s);

        @JsonProperty("title")
        Builder title(String s);


        @JsonProperty("url")
        Builder url(String s);


        @JsonProperty("textPreview")
        Builder textPreview(String s);

        @JsonProperty("source")
        Builder source(String s);

        @JsonProperty("date")
        Builder date(long l);


        @JsonProperty("is_main")
        Builder main(int i);


        @JsonProperty("rubric_id")
        Builder rubricsId(long l);

        @JsonProperty("id")
        Builder id(long l);

        @JsonProperty("priority")
        Builder priority(int i);

        @JsonProperty("image_full")
        Builder imageFull(String s);

        @JsonProperty("image_A")
        Builder imageA(String s);

        @JsonProperty("image_B")
        Builder imageB(String s);

        @JsonProperty("image_C")
        Builder imageC(String s);

        @JsonProperty("image_D")
        Builder imageD(String s);

        RubricsPagesNewsParcelable build();

    }


    /**
     * Converts a stored NewsEntity. Every field is taken from the entity with the same meaning, so
     * nothing is derived or defaulted here.
     */
    public static RubricsPagesNewsParcelable valueOf(NewsEntity rubricsPagesNewsEntity) {
        return RubricsPagesNewsParcelable.builder()
                .rubricsTitle(rubricsPagesNewsEntity.getRubricsTitle())
                .sourceUrl(rubricsPagesNewsEntity.getSourceUrl())
                .title(rubricsPagesNewsEntity.getTitle())
                .url(rubricsPagesNewsEntity.getUrl())
                .textPreview(rubricsPagesNewsEntity.getTextPreview())
                .source(rubricsPagesNewsEntity.getSource())
                .date(rubricsPagesNewsEntity.getDate())
                .main(rubricsPagesNewsEntity.getMain())
                .rubricsId(rubricsPagesNewsEntity.getRubricsId())
                .id(rubricsPagesNewsEntity.getId())
                .priority(rubricsPagesNewsEntity.getPriority())
                .imageFull(rubricsPagesNewsEntity.getImageFull())
                .imageA(rubricsPagesNewsEntity.getImageA())
                .imageC(rubricsPagesNewsEntity.getImageC())
                .imageB(rubricsPagesNewsEntity.getImageB())
                .imageD(rubricsPagesNewsEntity.getImageD())
                .build();
    }

    /**
     * Same field-by-field conversion as the NewsEntity overload, for the entity that includes
     * rubric data. The rubric title is read from that entity's getter as well.
     */
    public static RubricsPagesNewsParcelable valueOf(NewsWithRubricEntity rubricsPagesNewsWithRubricEntity) {
        return RubricsPagesNewsParcelable.builder()
                .rubricsTitle(rubricsPagesNewsWithRubricEntity.getRubricsTitle())
                .sourceUrl(rubricsPagesNewsWithRubricEntity.getSourceUrl())
                .title(rubricsPagesNewsWithRubricEntity.getTitle())
                .url(rubricsPagesNewsWithRubricEntity.getUrl())
                .textPreview(rubricsPagesNewsWithRubricEntity.getTextPreview())
                .source(rubricsPagesNewsWithRubricEntity.getSource())
                .date(rubricsPagesNewsWithRubricEntity.getDate())
                .main(rubricsPagesNewsWithRubricEntity.getMain())
                .rubricsId(rubricsPagesNewsWithRubricEntity.getRubricsId())
                .id(rubricsPagesNewsWithRubricEntity.getId())
                .priority(rubricsPagesNewsWithRubricEntity.getPriority())
                .imageFull(rubricsPagesNewsWithRubricEntity.getImageFull())
                .imageA(rubricsPagesNewsWithRubricEntity.getImageA())
                .imageC(rubricsPagesNewsWithRubricEntity.getImageC())
                .imageB(rubricsPagesNewsWithRubricEntity.getImageB())
                .imageD(rubricsPagesNewsWithRubricEntity.getImageD())
                .build();
    }
}
