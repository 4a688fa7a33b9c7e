/*
 * Value type for one news item as it arrives in JSON. Jackson reads each key named in the
 * @JsonProperty annotations, calls the matching Builder setter on AutoParcel_News.NewsBuilder, and
 * finishes with build(). Code can also assemble an item itself through builder(). Getter and
 * setter annotations carry the same keys, so a renamed key has to change in both places.
 */
package ru.pelraro.contentapps.engine.beans.appwidget;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = AutoParcel_News.NewsBuilder.class)
public abstract class News implements Parcelable {

    @JsonProperty("id")
    abstract public long getId();

    @JsonProperty("rubric_id")
    abstract public long getRubricId();

    @JsonProperty("url")
    abstract public String getUrl();

    @JsonProperty("title")
    abstract public String getTitle();

    /**
     * The JSON key source fills getSourceName, and sourceUrl keeps a camel-case key while most
     * other keys use underscores.
     */
    @JsonProperty("source")
    abstract public String getSourceName();

    @JsonProperty("sourceUrl")
    abstract public String getSourceUrl();

    @JsonProperty("rubric_title")
    abstract public String getRubricTitle();

    /**
     * Holds the int from is_main exactly as given; no conversion to a boolean happens here.
     */
    @JsonProperty("is_main")
    abstract public int getIsMain();

    @JsonProperty("priority")
    abstract public int getPriority();

    /**
     * Copied as a long with no unit conversion.
     */
    @JsonProperty("date")
    abstract public long getDate();

    @JsonProperty("textPreview")
    abstract public String getTextPreview();

    @JsonProperty("image_A")
    abstract public String getImageA();

    @JsonProperty("image_B")
    abstract public String getImageB();

    @JsonProperty("image_C")
    abstract public String getImageC();

    @JsonProperty("image_D")
    abstract public String getImageD();

    @JsonProperty("image_full")
    abstract public String getImageFull();

    /**
     * Hands out the same builder class Jackson uses, so items built in code and items parsed from
     * JSON share one concrete type.
     */
    public static Builder builder() {
        return new AutoParcel_News.NewsBuilder();
    }

    @AutoValue.Builder
    public interface Builder {

        @JsonProperty("id")
        abstract public Builder id(long id);

        @JsonProperty("rubric_id")
        abstract public Builder rubricId(long rubricId);

        @JsonProperty("url")
        abstract public Builder url(String url);

        @JsonProperty("title")
        abstract public Builder title(String title);

        @JsonProperty("source")
        abstract public Builder sourceName(String sourceName);

        @JsonProperty("sourceUrl")
        abstract public Builder sourceUrl(String sourceUrl);

        /**
         * The parameter is named rubricName, but it fills the rubric_title key that getRubricTitle
         * reads back.
         */
        @JsonProperty("rubric_title")
        abstract public Builder rubricTitle(String rubricName);

        @JsonProperty("is_main")
        abstract public Builder isMain(int isMain);

        @JsonProperty("priority")
        abstract public Builder priority(int priority);

        @JsonProperty("date")
        abstract public Builder date(long date);

        @JsonProperty("textPreview")
        abstract public Builder textPreview(String textPreview);

        @JsonProperty("image_A")
        abstract public Builder imageA(String imageA);

        @JsonProperty("image_B")
        abstract public Builder imageB(String imageB);

        @JsonProperty("image_C")
        abstract public Builder imageC(String imageC);

        @JsonProperty("image_D")
        abstract public Builder imageD(String imageD);

        @JsonProperty("image_full")
        abstract public Builder imageFull(String imageFull);

        /**
         * Jackson's builder support calls a method named build by default, so renaming this would
         * stop JSON parsing from finishing.
         */
        abstract public News build();
    }
}
