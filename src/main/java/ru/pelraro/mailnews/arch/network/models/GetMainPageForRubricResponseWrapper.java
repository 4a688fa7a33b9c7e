/*
 * A rubric's main page as the API returns it: a hot story and a list of hot stories, hot news,
 * sub-rubrics, videos, regular news, an informer, and the parent rubric's id and title. Jackson
 * fills it through the builder. Fields marked Nullable may be null, so callers must check them;
 * hot_news and news carry no such mark.
 */
package ru.pelraro.mailnews.arch.network.models;

import androidx.annotation.Nullable;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;
import ru.pelraro.mailnews.arch.models.HotStory;
import ru.pelraro.mailnews.arch.models.Informer;
import ru.pelraro.mailnews.arch.models.RubricPageNews;
import ru.pelraro.mailnews.arch.models.SubRubricPage;
import ru.pelraro.mailnews.arch.models.VideoNews;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

// The value class that AutoValue_GetMainPageForRubricResponseWrapper implements: its getters and builder, as AutoValue_GetMainPageForRubricResponseWrapper names them.
@JsonDeserialize(builder = AutoValue_GetMainPageForRubricResponseWrapper.Builder.class)
public abstract class GetMainPageForRubricResponseWrapper {

    public static Builder builder() {
        return new AutoValue_GetMainPageForRubricResponseWrapper.Builder();
    }

    /**
     * hot_story (one object) and hot_stories (a list) are distinct keys, and either may be null on
     * its own.
     */
    @JsonProperty(value = "hot_story")
    @Nullable
    public abstract HotStory getHotStory();

    @JsonProperty(value = "hot_stories")
    @Nullable
    public abstract List<HotStory> getHotStories();

    @JsonProperty(value = "hot_news")
    public abstract List<RubricPageNews> getHotNews();

    @JsonProperty(value = "rubrics")
    @Nullable
    public abstract List<SubRubricPage> getRubrics();

    @JsonProperty(value = "video")
    @Nullable
    public abstract List<VideoNews> getVideos();

    @JsonProperty(value = "news")
    public abstract List<RubricPageNews> getNews();

    @JsonProperty(value = "informer")
    @Nullable
    public abstract Informer getInformer();

    /**
     * parent_rubric_id and parent_rubric_title are set independently, so one can be null while the
     * other is not.
     */
    @JsonProperty(value = "parent_rubric_id")
    @Nullable
    public abstract Long getParentRubricId();

    @JsonProperty(value = "parent_rubric_title")
    @Nullable
    public abstract String getParentRubricName();

    /**
     * The builder repeats the Nullable marks on its parameters to match the getters. Keeping the
     * two sides in step is what keeps them agreeing on which fields may be null.
     */
    public interface Builder {
        @JsonProperty(value = "hot_story")
        Builder hotStory(@Nullable HotStory hotStory);
        @JsonProperty(value = "hot_stories")
        Builder hotStories(@Nullable List<HotStory> hotStories);
        @JsonProperty(value = "hot_news")
        Builder hotNews(List<RubricPageNews> hotNews);
        @JsonProperty(value = "rubrics")
        Builder rubrics(@Nullable List<SubRubricPage> rubrics);
        @JsonProperty(value = "video")
        Builder videos(@Nullable List<VideoNews> videos);
        @JsonProperty(value = "news")
        Builder news(List<RubricPageNews> news);
        @JsonProperty(value = "informer")
        Builder informer(@Nullable Informer informer);
        @JsonProperty(value = "parent_rubric_id")
        Builder parentRubricId(@Nullable Long parentRubricId);
        @JsonProperty(value = "parent_rubric_title")
        Builder parentRubricName(@Nullable String parentRubricName);
        GetMainPageForRubricResponseWrapper build();
    }
}
