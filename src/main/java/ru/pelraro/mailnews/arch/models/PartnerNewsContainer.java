/*
 * Container for a partner news feed: a counter string, a source name and a list of PartnerNews
 * items, all three optional.
 */
package ru.pelraro.mailnews.arch.models;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
@JsonDeserialize(builder = AutoValue_PartnerNewsContainer.Builder.class)
public abstract class PartnerNewsContainer {

    @Nullable
    @JsonProperty("counter")
    public abstract String getCounter();

    @Nullable
    @JsonProperty("source_name")
    public abstract String getName();

    @Nullable
    @JsonProperty("news_list")
    public abstract List<PartnerNews> getNews();

    /**
     * Unlike its sibling models, this class has no static builder() factory; Jackson reaches this
     * builder through the class annotation, and a missing key leaves that property null.
     */
    @AutoValue.Builder
    public interface Builder {

        @JsonProperty("counter")
        Builder counter(@Nullable String counter);

        @JsonProperty("source_name")
        Builder name(@Nullable String name);

        @JsonProperty("news_list")
        Builder news(@Nullable List<PartnerNews> news);

        PartnerNewsContainer build();

    }

}
