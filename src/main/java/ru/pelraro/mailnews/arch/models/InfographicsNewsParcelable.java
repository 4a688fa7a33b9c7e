/*
 * Immutable infographics news item that Jackson deserializes through the generated builder named
 * in @JsonDeserialize and that is handed between Android components as a Parcelable. Each builder
 * setter is bound to the JSON key in its @JsonProperty, and the getters carry the same keys. A
 * renamed key must therefore be changed in both places.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = $AutoValue_InfographicsNewsParcelable.Builder.class)
public abstract class InfographicsNewsParcelable implements Parcelable {

    @JsonProperty("id") public abstract Long getId();
    @JsonProperty("image_full") public abstract String getImageFull();
    /**
     * The four lettered image variants sit beside image_full. The code gives the letters no
     * meaning; it only maps each key to its own property.
     */
    @JsonProperty("image_A") public abstract String getImageA();
    @JsonProperty("image_B") public abstract String getImageB();
    @JsonProperty("image_C") public abstract String getImageC();
    @JsonProperty("image_D") public abstract String getImageD();
    @JsonProperty("title") public abstract String getTitle();
    @JsonProperty("description") public abstract String getDescription();
    @JsonProperty("url") public abstract String getUrl();
    @JsonProperty("date") public abstract Long getDate();
    @JsonProperty("sourceUrl") public abstract String getSourceUrl();
    @JsonProperty("source") public abstract String getSource();

    public static Builder builder() {
        return new $AutoValue_InfographicsNewsParcelable.Builder();
    }

    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("id")
        Builder id(Long value);
        @JsonProperty("image_full")
        Builder imageFull(String value);
        @JsonProperty("image_A")
        Builder imageA(String value);
        @JsonProperty("image_B")
        Builder imageB(String value);
        @JsonProperty("image_C")
        Builder imageC(String value);
        @JsonProperty("image_D")
        Builder imageD(String value);
        @JsonProperty("title")
        Builder title(String value);
        @JsonProperty("description")
        Builder description(String value);
        @JsonProperty("url")
        Builder url(String value);
        @JsonProperty("date")
        Builder date(Long value);
        @JsonProperty("sourceUrl")
        Builder sourceUrl(String value);
        @JsonProperty("source")
        Builder source(String value);

        /**
         * All twelve properties are non-nullable in AutoValue terms. A JSON null for any key makes
         * its setter throw, and a missing key makes build() throw IllegalStateException.
         */
        InfographicsNewsParcelable build();
    }

}
