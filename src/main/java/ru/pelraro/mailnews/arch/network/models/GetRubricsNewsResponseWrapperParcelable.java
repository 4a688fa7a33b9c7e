/*
 * Holds one page of rubric news decoded from a JSON object. Jackson creates the generated builder,
 * calls the setter whose @JsonProperty matches each key, and then calls build() to get the
 * immutable value. The page counters and the "result" list arrive together in that one object.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

import ru.pelraro.mailnews.arch.models.RubricsPagesNewsParcelable;

@AutoValue
@JsonDeserialize(builder = AutoValue_GetRubricsNewsResponseWrapperParcelable.Builder.class)
public abstract class GetRubricsNewsResponseWrapperParcelable implements Parcelable {

    @JsonProperty("page")
    public abstract Integer getPage();

    @JsonProperty("items_total")
    public abstract Integer getItemsTotal();

    @JsonProperty("pages_total")
    public abstract Integer getPagesTotal();

    @JsonProperty("perpage")
    public abstract Integer getNewsPerPage();

    @JsonProperty("result")
    public abstract List<RubricsPagesNewsParcelable> getNews();


    public static Builder builder() {
        return new AutoValue_GetRubricsNewsResponseWrapperParcelable.Builder();
    }

    @AutoValue.Builder
    public interface Builder {

        @JsonProperty("page")
        Builder page(Integer page);

        @JsonProperty("items_total")
        Builder itemsTotal(Integer itemsTotal);

        @JsonProperty("pages_total")
        Builder pagesTotal(Integer pagesTotal);

        @JsonProperty("perpage")
        Builder newsPerPage(Integer newsPerPage);

        @JsonProperty("result")
        Builder news(List<RubricsPagesNewsParcelable> videos);

        GetRubricsNewsResponseWrapperParcelable build();
    }
}
