/*
 * Immutable story record that groups a list of RubricsPagesNewsParcelable items with its own
 * images, title, description, count, emergency value, date, rubric and source details. Jackson
 * builds it through the generated builder named in @JsonDeserialize, calling each setter for the
 * JSON key in its @JsonProperty and then build(). The nested news array is turned into list
 * elements before that list reaches news().
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
@JsonDeserialize(builder = $AutoValue_PlotParcelable.Builder.class)
public abstract class PlotParcelable implements Parcelable {

    @JsonProperty("id") public abstract Long getId();
    @JsonProperty("image") public abstract String getImage();
    @JsonProperty("image_full") public abstract String getImageFull();
    @JsonProperty("image_A") public abstract String getImageA();
    @JsonProperty("image_B") public abstract String getImageB();
    @JsonProperty("image_C") public abstract String getImageC();
    @JsonProperty("image_D") public abstract String getImageD();

    @JsonProperty("title") public abstract String getTitle();
    @JsonProperty("description") public abstract String getDescription();
    /**
     * news_count is kept as its own Integer, separate from the news list. Nothing here ties it to
     * getNews().size().
     */
    @JsonProperty("news_count") public abstract Integer getNewsCount();
    /**
     * is_emergency is held as an Integer rather than a boolean, so Jackson expects a number for
     * it, and getEmergency() returns that number unconverted.
     */
    @JsonProperty("is_emergency") public abstract Integer getEmergency();
    @JsonProperty("date") public abstract Long getDate();
    /**
     * Rubric id and title are stored side by side, with no check that they agree.
     */
    @JsonProperty("rubric_id") public abstract Long getRubricsId();
    @JsonProperty("rubric_title") public abstract String getRubricsTitle();
    @JsonProperty("news") public abstract List<RubricsPagesNewsParcelable> getNews();
    @JsonProperty("url") public abstract String getUrl();
    @JsonProperty("source") public abstract String getSource();
    @JsonProperty("sourceUrl") public abstract String getSourceUrl();

    public static Builder builder() {
        return new $AutoValue_PlotParcelable.Builder();
    }

    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("id")
        Builder id(Long value);

        @JsonProperty("image")
        Builder image(String value);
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
        @JsonProperty("news_count")
        Builder newsCount(Integer value);
        @JsonProperty("is_emergency")
        Builder emergency(Integer value);
        @JsonProperty("date")
        Builder date(Long value);
        @JsonProperty("rubric_id")
        Builder rubricsId(Long value);
        @JsonProperty("rubric_title")
        Builder rubricsTitle(String value);
        @JsonProperty("news")
        Builder news(List<RubricsPagesNewsParcelable> value);
        @JsonProperty("url")
        Builder url(String value);
        @JsonProperty("source")
        Builder source(String value);
        @JsonProperty("sourceUrl")
        Builder sourceUrl(String value);

        /**
         * build() checks all eighteen properties. An absent key makes build() throw
         * IllegalStateException, and a null value makes its setter throw first.
         */
        PlotParcelable build();
    }

}
