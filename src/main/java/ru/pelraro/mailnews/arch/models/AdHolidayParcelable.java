/*
 * Immutable value holding a holiday ad's title, tag id, link and one icon address per screen
 * density. Jackson fills it from JSON through the builder named in @JsonDeserialize, matching each
 * JSON key to the @JsonProperty on a builder setter; the getters carry the same keys. The a_2
 * record is the other source. builder() is private, so outside this class instances come only from
 * valueOf or from Jackson.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import ru.pelraro.mailnews.arch.storage.room.b.a_2;

@AutoValue
@JsonDeserialize(builder = $AutoValue_AdHolidayParcelable.Builder.class)
@SuppressWarnings({"unused", "WeakerAccess"})
public abstract class AdHolidayParcelable implements Parcelable {

    @JsonProperty("title")
    public abstract String getTitle();

    @JsonProperty("tag_id")
    public abstract String getTagId();

    @JsonProperty("url")
    public abstract String getUrl();

    @JsonProperty("icon_xhdpi")
    public abstract String getImageXhdpi();

    @JsonProperty("icon_ldpi")
    public abstract String getImageLdpi();

    @JsonProperty("icon_mdpi")
    public abstract String getImageMdpi();

    @JsonProperty("icon_hdpi")
    public abstract String getImageHdpi();

    @JsonProperty("icon_xxhdpi")
    public abstract String getImageXxhdpi();

    @JsonProperty("icon_xxxhdpi")
    public abstract String getImageXxxhdpi();

    // Copies the record field by field: e() to hdpi, c() to ldpi, d() to mdpi, f() to xhdpi, g()
    // to xxhdpi, h() to xxxhdpi, a() to tag id, i() to title and b() to url. No property is
    // @Nullable, so under AutoValue's rules a null from the record is rejected by the builder.
    public static AdHolidayParcelable valueOf(a_2 holiday) {
        return AdHolidayParcelable.builder()
                .imageHdpi(holiday.e())
                .imageLdpi(holiday.c())
                .imageMdpi(holiday.d())
                .imageXhdpi(holiday.f())
                .imageXxhdpi(holiday.g())
                .imageXxxhdpi(holiday.h())
                .tagId(holiday.a())
                .title(holiday.i())
                .url(holiday.b())
                .build();
    }

    private static Builder builder() {
        return new $AutoValue_AdHolidayParcelable.Builder();
    }

    // Jackson calls these setters by key, so a key absent from the JSON leaves its property unset
    // and build() then fails.
    @AutoValue.Builder
    interface Builder {

        @JsonProperty("title")
        Builder title(String title);

        @JsonProperty("tag_id")
        Builder tagId(String tagId);

        @JsonProperty("url")
        Builder url(String url);

        @JsonProperty("icon_xhdpi")
        Builder imageXhdpi(String image);

        @JsonProperty("icon_ldpi")
        Builder imageLdpi(String image);

        @JsonProperty("icon_mdpi")
        Builder imageMdpi(String image);

        @JsonProperty("icon_hdpi")
        Builder imageHdpi(String image);

        @JsonProperty("icon_xxhdpi")
        Builder imageXxhdpi(String image);

        @JsonProperty("icon_xxxhdpi")
        Builder imageXxxhdpi(String image);

        AdHolidayParcelable build();
    }

}
