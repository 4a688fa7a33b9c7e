/*
 * Holds the data for a widget response: an optional list of main categories and a required
 * hot-news list. Jackson builds it through the AutoValue builder, and builder() allows creating it
 * in code.
 */
package ru.pelraro.mailnews.arch.network.models;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

import ru.pelraro.mailnews.arch.models.RubricPageNews;
import ru.pelraro.mailnews.arch.models.SubRubricPage;

@AutoValue
@JsonDeserialize(builder = AutoValue_GetWidgetResponseWrapper.Builder.class)
public abstract class GetWidgetResponseWrapper {

    /**
     * Nullable, so a response without "categories_main" still builds and the getter returns null.
     */
    @JsonProperty("categories_main")
    @Nullable
    public abstract List<SubRubricPage> getCategoriesMain();

    /**
     * Required: build() fails if "hot_news" is missing.
     */
    @JsonProperty("hot_news")
    public abstract List<RubricPageNews> getHotNews();

    public static Builder builder() {
        return new AutoValue_GetWidgetResponseWrapper.Builder();
    }

    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("categories_main")
        Builder categoriesMain(List<SubRubricPage> categoriesMain);

        @JsonProperty("hot_news")
        Builder hotNews(List<RubricPageNews> hotNews);

        GetWidgetResponseWrapper build();
    }
}
