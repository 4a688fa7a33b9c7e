/*
 * Immutable search result item that Jackson parses from JSON through the generated builder. It has
 * the same news properties and JSON keys as RubricsPagesNewsParcelable plus snippet and ctype. It
 * is a separate type with no conversion from stored entities, so it can only come from parsed JSON
 * or a manually chained builder.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = AutoValue_SearchNewsParcelable.Builder.class)
public abstract class SearchNewsParcelable implements Parcelable {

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

    @JsonProperty("date")
    public abstract long getDate();

    @JsonProperty("is_main")
    public abstract int getMain();

    @JsonProperty("rubric_id")
    public abstract long getRubricsId();

    /**
     * Text extract attached to search results only, read from the snippet key.
     * RubricsPagesNewsParcelable has no such property.
     */
    @JsonProperty("snippet")
    public abstract String getSnippet();

    @JsonProperty("id")
    public abstract long getId();

    @JsonProperty("priority")
    public abstract int getPriority();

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
     * The getter is named getcType with a lower-case c. AutoValue derives the property name cType
     * from it, which matches the builder's cType setter below.
     */
    @JsonProperty("ctype")
    public abstract String getcType();


    public static Builder builder() {
        return new AutoValue_SearchNewsParcelable.Builder();
    }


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

        @JsonProperty("snippet")
        Builder snippet(String s);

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

        @JsonProperty("ctype")
        Builder cType(String s);

        SearchNewsParcelable build();

    }
}
