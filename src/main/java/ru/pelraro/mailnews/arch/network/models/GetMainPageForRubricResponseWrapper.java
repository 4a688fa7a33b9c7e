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

    @JsonProperty(value = "parent_rubric_id")
    @Nullable
    public abstract Long getParentRubricId();

    @JsonProperty(value = "parent_rubric_title")
    @Nullable
    public abstract String getParentRubricName();

    public interface Builder {
        Builder hotStory(@Nullable HotStory hotStory);
        Builder hotStories(@Nullable List<HotStory> hotStories);
        Builder hotNews(List<RubricPageNews> hotNews);
        Builder rubrics(@Nullable List<SubRubricPage> rubrics);
        Builder videos(@Nullable List<VideoNews> videos);
        Builder news(List<RubricPageNews> news);
        Builder informer(@Nullable Informer informer);
        Builder parentRubricId(@Nullable Long parentRubricId);
        Builder parentRubricName(@Nullable String parentRubricName);
        GetMainPageForRubricResponseWrapper build();
    }
}
