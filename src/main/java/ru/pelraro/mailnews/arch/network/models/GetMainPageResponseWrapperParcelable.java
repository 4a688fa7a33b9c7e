/*
 * Holds the blocks of the main page: informer, hot news, main categories, videos, galleries,
 * infographics, stories and the hot story. Jackson reads the JSON through the AutoValue builder
 * named in JsonDeserialize, passing each key to the builder setter with the same JsonProperty
 * name; build() then returns the immutable value, with equals and hashCode over all eight
 * properties. All of them are nullable, so a response missing any block still builds and that
 * getter returns null.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

import ru.pelraro.mailnews.arch.models.GalleriesNewsParcelable;
import ru.pelraro.mailnews.arch.models.InfographicsNewsParcelable;
import ru.pelraro.mailnews.arch.models.InformerParcelable;
import ru.pelraro.mailnews.arch.models.PlotParcelable;
import ru.pelraro.mailnews.arch.models.RubricsPagesNewsParcelable;
import ru.pelraro.mailnews.arch.models.SubRubricsPageParcelable;
import ru.pelraro.mailnews.arch.models.VideosNewsParcelable;

@AutoValue
@JsonDeserialize(builder = $AutoValue_GetMainPageResponseWrapperParcelable.Builder.class)
public abstract class GetMainPageResponseWrapperParcelable implements Parcelable {

    @Nullable
    @JsonProperty("informer")
    public abstract InformerParcelable getInformer();

    @Nullable
    @JsonProperty("hot_news")
    public abstract List<RubricsPagesNewsParcelable> getHotNews();

    /**
     * Sections come from "categories_main" here, while the rubric page wrapper reads the same
     * SubRubricsPageParcelable type from "rubrics".
     */
    @Nullable
    @JsonProperty("categories_main")
    public abstract List<SubRubricsPageParcelable> getCategoriesMain();

    @Nullable
    @JsonProperty("video")
    public abstract List<VideosNewsParcelable> getVideos();

    @Nullable
    @JsonProperty("galleries")
    public abstract List<GalleriesNewsParcelable> getGalleries();

    @Nullable
    @JsonProperty("infographics")
    public abstract List<InfographicsNewsParcelable> getInfographics();

    /**
     * The "stories" list and the single "hot_story" object below come from separate keys and are
     * kept apart.
     */
    @Nullable
    @JsonProperty("stories")
    public abstract List<PlotParcelable> getStories();

    @Nullable
    @JsonProperty("hot_story")
    public abstract PlotParcelable getHotStory();

    public static Builder builder() {
        return new $AutoValue_GetMainPageResponseWrapperParcelable.Builder();
    }

    /**
     * The key on each setter has to equal the key on its getter so that JSON written from the
     * getters reads back into the same properties.
     */
    @AutoValue.Builder
    public interface Builder {

        @JsonProperty("informer")
        Builder informer(InformerParcelable val);

        @JsonProperty("hot_news")
        Builder hotNews(List<RubricsPagesNewsParcelable> val);

        @JsonProperty("categories_main")
        Builder categoriesMain(List<SubRubricsPageParcelable> val);

        @JsonProperty("video")
        Builder videos(List<VideosNewsParcelable> val);

        @JsonProperty("galleries")
        Builder galleries(List<GalleriesNewsParcelable> val);

        @JsonProperty("infographics")
        Builder infographics(List<InfographicsNewsParcelable> val);

        @JsonProperty("stories")
        Builder stories(List<PlotParcelable> val);

        @JsonProperty("hot_story")
        Builder hotStory(PlotParcelable val);

        GetMainPageResponseWrapperParcelable build();
    }
}
