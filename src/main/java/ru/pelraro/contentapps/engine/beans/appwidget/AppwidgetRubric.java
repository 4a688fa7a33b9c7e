package ru.pelraro.contentapps.engine.beans.appwidget;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;

/**
 * Rubric shown in the app widget. Its news arrive under the JSON key "result", not "news".
 */
@JsonDeserialize(builder = AppwidgetRubricImpl.AppwidgetRubricBuilderImpl.class)
public abstract class AppwidgetRubric {

    @JsonProperty("id")
    public abstract long getId();

    /**
     * androidx NonNull is a lint hint. The annotation by itself checks nothing at runtime.
     */
    @NonNull
    @JsonProperty("name")
    public abstract String getName();

    @NonNull
    @JsonProperty("result")
    public abstract List<News> getNews();

    @NonNull
    public static Builder builder() {
        return new AppwidgetRubricImpl.AppwidgetRubricBuilderImpl();
    }

    public interface Builder {

        @JsonProperty("id")
        Builder id(long id);

        @JsonProperty("name")
        Builder name(String name);

        @JsonProperty("result")
        Builder news(List<News> news);

        AppwidgetRubric build();

    }

}
