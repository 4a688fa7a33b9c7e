/*
 * Holds the content blocks of a rubric's main page: informer, hot news, the hot story and story
 * list, sub-rubric sections, news and videos, each under its own JSON key. Jackson builds it
 * through the AutoValue builder that JsonDeserialize names, routing each key to the setter with
 * the same JsonProperty name before calling build(). Every block is nullable, so a response that
 * omits any of them still deserializes and that getter returns null.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

import ru.pelraro.mailnews.arch.models.InformerParcelable;
import ru.pelraro.mailnews.arch.models.PlotParcelable;
import ru.pelraro.mailnews.arch.models.RubricsPagesNewsParcelable;
import ru.pelraro.mailnews.arch.models.SubRubricsPageParcelable;
import ru.pelraro.mailnews.arch.models.VideosNewsParcelable;

@AutoValue
@JsonDeserialize(builder = $AutoValue_GetMainPageForRubricResponseWrapperParcelable.Builder.class)
public abstract class GetMainPageForRubricResponseWrapperParcelable implements Parcelable {

    @Nullable
    @JsonProperty("informer")
    public abstract InformerParcelable getInformer();

    @Nullable
    @JsonProperty("hot_news")
    public abstract List<RubricsPagesNewsParcelable> getHotNews();

    /**
     * Single story under "hot_story", separate from the "hot_stories" list below; both use
     * PlotParcelable and are filled independently.
     */
    @Nullable
    @JsonProperty("hot_story")
    public abstract PlotParcelable getHotStory();

    @Nullable
    @JsonProperty("hot_stories")
    public abstract List<PlotParcelable> getHotStories();

    @Nullable
    @JsonProperty("rubrics")
    public abstract List<SubRubricsPageParcelable> getRubrics();

    @Nullable
    @JsonProperty("news")
    public abstract List<RubricsPagesNewsParcelable> getNews();

    @Nullable
    @JsonProperty("video")
    public abstract List<VideosNewsParcelable> getVideos();

    public static Builder builder() {
        return new $AutoValue_GetMainPageForRubricResponseWrapperParcelable.Builder();
    }

    /**
     * Each setter carries the same JSON key as its getter and is named after it without get;
     * changing one side alone breaks either AutoValue's build-time check or the key mapping.
     */
    @AutoValue.Builder
    public interface Builder {

        @JsonProperty("informer")
        Builder informer(InformerParcelable val);

        @JsonProperty("hot_news")
        Builder hotNews(List<RubricsPagesNewsParcelable> val);

        @JsonProperty("hot_story")
        Builder hotStory(PlotParcelable val);

        @JsonProperty("hot_stories")
        Builder hotStories(List<PlotParcelable> val);

        @JsonProperty("rubrics")
        Builder rubrics(List<SubRubricsPageParcelable> val);

        @JsonProperty("news")
        Builder news(List<RubricsPagesNewsParcelable> val);

        @JsonProperty("video")
        Builder videos(List<VideosNewsParcelable> val);

        GetMainPageForRubricResponseWrapperParcelable build();
    }
}
