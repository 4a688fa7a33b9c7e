/*
 * Decodes the widget payload: a "hot_news" list of news items and a "categories_main" list of
 * sub-rubric pages. Both are required and are set through the generated builder before build().
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

import ru.pelraro.mailnews.arch.models.RubricsPagesNewsParcelable;
import ru.pelraro.mailnews.arch.models.SubRubricsPageParcelable;

@AutoValue
@JsonDeserialize(builder = AutoValue_GetWidgetResponseWrapperParcelable.Builder.class)
public abstract class GetWidgetResponseWrapperParcelable implements Parcelable {

    @JsonProperty("hot_news")
    public abstract List<RubricsPagesNewsParcelable> getHotNews();

    /**
     * Each element is deserialized as SubRubricsPageParcelable, so an error in any single entry
     * fails the whole widget response; element order follows the JSON array.
     */
    @JsonProperty("categories_main")
    public abstract List<SubRubricsPageParcelable> getCategoriesMain();


    public static Builder builder() {
        return new AutoValue_GetWidgetResponseWrapperParcelable.Builder();
    }


    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("hot_news")
        Builder hotNews(List<RubricsPagesNewsParcelable> hotNews);

        @JsonProperty("categories_main")
        Builder categoriesMain(List<SubRubricsPageParcelable> categoriesMain);

        GetWidgetResponseWrapperParcelable build();
    }
}
