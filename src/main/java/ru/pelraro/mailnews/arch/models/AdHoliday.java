/*
 * Immutable value holding six density-specific icon URLs plus a tag id, title and url. It is built
 * either by Jackson from JSON or by copying a stored AdHolidayEntity. All nine properties are
 * @Nullable, so any subset may be absent without build() failing.
 */
package ru.pelraro.mailnews.arch.models;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import ru.pelraro.mailnews.arch.storage.room.entity.AdHolidayEntity;

@AutoValue
@JsonDeserialize(builder = AutoValue_AdHoliday.Builder.class)
public abstract class AdHoliday {

    /**
     * Private, so code outside this class gets instances only from valueOf or from JSON.
     */
    private static Builder builder() {
        return new AutoValue_AdHoliday.Builder();
    }

    /**
     * Copies all nine fields one for one. Null entity fields pass straight through, since every
     * property is nullable.
     */
    public static AdHoliday valueOf(AdHolidayEntity entity) {
        return builder()
                .imageHdpi(entity.getImageHdpi())
                .imageLdpi(entity.getImageLdpi())
                .imageMdpi(entity.getImageMdpi())
                .imageXhdpi(entity.getImageXhdpi())
                .imageXxhdpi(entity.getImageXxhdpi())
                .imageXxxhdpi(entity.getImageXxxhdpi())
                .tagId(entity.getTagId())
                .title(entity.getTitle())
                .url(entity.getUrl())
                .build();
    }

    @JsonProperty("icon_ldpi")
    @Nullable
    public abstract String getImageLdpi();

    @JsonProperty("icon_mdpi")
    @Nullable
    public abstract String getImageMdpi();

    @JsonProperty("icon_hdpi")
    @Nullable
    public abstract String getImageHdpi();

    @JsonProperty("icon_xhdpi")
    @Nullable
    public abstract String getImageXhdpi();

    @JsonProperty("icon_xxhdpi")
    @Nullable
    public abstract String getImageXxhdpi();

    @JsonProperty("icon_xxxhdpi")
    @Nullable
    public abstract String getImageXxxhdpi();

    @JsonProperty("tag_id")
    @Nullable
    public abstract String getTagId();

    @JsonProperty("title")
    @Nullable
    public abstract String getTitle();

    @JsonProperty("url")
    @Nullable
    public abstract String getUrl();

    @AutoValue.Builder
    interface Builder {

        @JsonProperty("icon_ldpi")
        Builder imageLdpi(@Nullable String imageLdpi);

        @JsonProperty("icon_mdpi")
        Builder imageMdpi(@Nullable String imageMdpi);

        @JsonProperty("icon_hdpi")
        Builder imageHdpi(@Nullable String imageHdpi);

        @JsonProperty("icon_xhdpi")
        Builder imageXhdpi(@Nullable String imageXhdpi);

        @JsonProperty("icon_xxhdpi")
        Builder imageXxhdpi(@Nullable String imageXxhdpi);

        @JsonProperty("icon_xxxhdpi")
        Builder imageXxxhdpi(@Nullable String imageXxxhdpi);

        @JsonProperty("tag_id")
        Builder tagId(@Nullable String tagId);

        @JsonProperty("title")
        Builder title(@Nullable String title);

        @JsonProperty("url")
        Builder url(@Nullable String url);

        AdHoliday build();
    }

}
