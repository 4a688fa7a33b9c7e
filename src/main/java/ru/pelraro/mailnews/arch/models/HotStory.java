/*
 * Hot-story record deserialized through the generated builder. It holds a date, texts, several
 * image strings, rubric data, a news count and a nested list of RubricPageNews items read from the
 * news array. Every getter is @Nullable, so a response may omit any key, and NON_NULL leaves null
 * properties out when the object is written as JSON. JSON key names are kept once in private
 * constants that both the getters and the builder setters reference.
 */
package ru.pelraro.mailnews.arch.models;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(builder = AutoValue_HotStory.Builder.class)
public abstract class HotStory {
    /**
     * Each constant is the exact JSON key for one property. Changing a value here renames the key
     * for both reading through the builder and writing through the getter, which keeps the two
     * sides in step.
     */
    private static final String DATE = "date";
    private static final String DESCRIPTION = "description";
    private static final String EMERGENCY = "is_emergency";
    private static final String ID = "id";
    private static final String IMAGE = "image";
    private static final String IMAGE_A = "image_A";
    private static final String IMAGE_B = "image_B";
    private static final String IMAGE_C = "image_C";
    private static final String IMAGE_D = "image_D";
    private static final String IMAGE_FULL = "image_full";
    private static final String RUBRIC_TITLE = "rubric_title";
    private static final String RUBRIC_ID = "rubric_id";
    private static final String NEWS_COUNT = "news_count";
    private static final String SOURCE = "source";
    private static final String SOURCE_URL = "sourceUrl";
    private static final String TITLE = "title";
    private static final String URL = "url";
    private static final String NEWS = "news";

    public static Builder builder() {
        return new AutoValue_HotStory.Builder();
    }

    @JsonProperty(DATE)
    @Nullable
    public abstract Long getDate();

    @JsonProperty(DESCRIPTION)
    @Nullable
    public abstract String getDescription();

    /**
     * is_emergency is read as a boxed Integer rather than a boolean, so check it for null before
     * unboxing.
     */
    @JsonProperty(EMERGENCY)
    @Nullable
    public abstract Integer getEmergency();

    @JsonProperty(ID)
    @Nullable
    public abstract Long getId();

    /**
     * image sits beside the lettered image_A to image_D keys and image_full; each is a separate
     * nullable string with its own getter.
     */
    @JsonProperty(IMAGE)
    @Nullable
    public abstract String getImage();

    @JsonProperty(IMAGE_A)
    @Nullable
    public abstract String getImageA();

    @JsonProperty(IMAGE_B)
    @Nullable
    public abstract String getImageB();

    @JsonProperty(IMAGE_C)
    @Nullable
    public abstract String getImageC();

    @JsonProperty(IMAGE_D)
    @Nullable
    public abstract String getImageD();

    @JsonProperty(IMAGE_FULL)
    @Nullable
    public abstract String getImageFull();

    @JsonProperty(RUBRIC_TITLE)
    @Nullable
    public abstract String getRubricsTitle();

    @JsonProperty(RUBRIC_ID)
    @Nullable
    public abstract Long getRubricsId();

    /**
     * news_count is read independently of the news list, and nothing here checks that it equals
     * the list's size.
     */
    @JsonProperty(NEWS_COUNT)
    @Nullable
    public abstract Integer getNewsCount();

    @JsonProperty(SOURCE)
    @Nullable
    public abstract String getSource();

    @JsonProperty(SOURCE_URL)
    @Nullable
    public abstract String getSourceUrl();

    @JsonProperty(TITLE)
    @Nullable
    public abstract String getTitle();

    @JsonProperty(URL)
    @Nullable
    public abstract String getUrl();

    /**
     * Jackson builds each element as a RubricPageNews, so the nested objects follow that type's
     * own mapping.
     */
    @JsonProperty(NEWS)
    @Nullable
    public abstract List<RubricPageNews> getNews();

    /**
     * Jackson matches JSON keys to these setters through the same constants the getters use.
     */
    @AutoValue.Builder
    public interface Builder {
        @JsonProperty(DATE)
        Builder date(@Nullable Long value);

        @JsonProperty(DESCRIPTION)
        Builder description(@Nullable String value);

        @JsonProperty(EMERGENCY)
        Builder emergency(@Nullable Integer value);

        @JsonProperty(ID)
        Builder id(@Nullable Long value);

        @JsonProperty(IMAGE)
        Builder image(@Nullable String value);

        @JsonProperty(IMAGE_A)
        Builder imageA(@Nullable String value);

        @JsonProperty(IMAGE_B)
        Builder imageB(@Nullable String value);

        @JsonProperty(IMAGE_C)
        Builder imageC(@Nullable String value);

        @JsonProperty(IMAGE_D)
        Builder imageD(@Nullable String value);

        @JsonProperty(IMAGE_FULL)
        Builder imageFull(@Nullable String value);

        @JsonProperty(RUBRIC_TITLE)
        Builder rubricsTitle(@Nullable String value);

        @JsonProperty(RUBRIC_ID)
        Builder rubricsId(@Nullable Long value);

        @JsonProperty(NEWS_COUNT)
        Builder newsCount(@Nullable Integer value);

        @JsonProperty(SOURCE)
        Builder source(@Nullable String value);

        @JsonProperty(SOURCE_URL)
        Builder sourceUrl(@Nullable String value);

        @JsonProperty(TITLE)
        Builder title(@Nullable String value);

        @JsonProperty(URL)
        Builder url(@Nullable String value);

        @JsonProperty(NEWS)
        Builder news(List<RubricPageNews> news);

        HotStory build();
    }
}
