/*
 * Holds one widget rubric: its id, its name and the news under it. Jackson reads it from JSON
 * through the builder named in the annotation, and it is carried as a Parcelable.
 */
package ru.pelraro.contentapps.engine.beans.appwidget;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;

@JsonDeserialize(builder = AutoParcel_AppwidgetRubric.AppwidgetRubricBuilder.class)
public abstract class AppwidgetRubric implements android.os.Parcelable {

    @JsonProperty("id")
    public abstract long getId();

    @NonNull
    @JsonProperty("name")
    public abstract String getName();

    /**
     * The rubric's news come from the JSON key result, not from a key named after the getter.
     */
    @NonNull
    @JsonProperty("result")
    public abstract List<News> getNewses();

    @NonNull
    public static Builder builder() {
        return new AutoParcel_AppwidgetRubric.AppwidgetRubricBuilder();
    }

    public interface Builder {

        @JsonProperty("id")
        Builder id(long id);

        @JsonProperty("name")
        Builder name(String name);

        @JsonProperty("result")
        Builder newses(List<News> newses);

        AppwidgetRubric build();

    }

}
