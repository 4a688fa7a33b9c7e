/*
 * Immutable pairing of a rubric id with the main-page response stored for it, built by Jackson
 * through the generated builder from the keys rubric_id and rubric_data.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import ru.pelraro.mailnews.arch.network.models.GetMainPageForRubricResponseWrapperParcelable;

@AutoValue
@JsonDeserialize(builder = AutoValue_RubricsPageDumpWrapperParcelable.Builder.class)
public abstract class RubricsPageDumpWrapperParcelable implements Parcelable {

    /**
     * Primitive long, so this id can never be null, unlike the boxed ids in RubricParcelable.
     */
    @JsonProperty("rubric_id")
    public abstract long getId();

    @JsonProperty("rubric_data")
    public abstract GetMainPageForRubricResponseWrapperParcelable getRubricsMainPageDataParcelable();

    public static RubricsPageDumpWrapperParcelable.Builder builder() {
        return new AutoValue_RubricsPageDumpWrapperParcelable.Builder();
    }

    @AutoValue.Builder
    public interface Builder {

        @JsonProperty("rubric_id")
        Builder id(long i);

        /**
         * Takes the whole response wrapper as one nested value, which Jackson parses by that
         * type's own mapping.
         */
        @JsonProperty("rubric_data")
        Builder rubricsMainPageDataParcelable(GetMainPageForRubricResponseWrapperParcelable getMainPageForRubricResponseWrapperParcelable);

        RubricsPageDumpWrapperParcelable build();
    }
}
