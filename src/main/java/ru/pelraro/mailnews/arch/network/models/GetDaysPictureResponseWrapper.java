/*
 * Collects the sections of one main-page response, such as main categories, hot news, galleries,
 * infographics, an informer, stories and videos, each under its own JSON key. Jackson fills it
 * through AutoValue_GetDaysPictureResponseWrapper.Builder and calls build(). getCategoriesMain and
 * getHotNews are the only getters not marked @Nullable; the other six sections may come back as
 * null.
 */
package ru.pelraro.mailnews.arch.network.models;

import androidx.annotation.Nullable;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;
import ru.pelraro.mailnews.arch.models.GalleryNews;
import ru.pelraro.mailnews.arch.models.HotStory;
import ru.pelraro.mailnews.arch.models.InfographicsNews;
import ru.pelraro.mailnews.arch.models.Informer;
import ru.pelraro.mailnews.arch.models.RubricPageNews;
import ru.pelraro.mailnews.arch.models.SubRubricPage;
import ru.pelraro.mailnews.arch.models.VideoNews;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

// The value class that AutoValue_GetDaysPictureResponseWrapper implements: its getters and builder, as AutoValue_GetDaysPictureResponseWrapper names them.
@JsonDeserialize(builder = AutoValue_GetDaysPictureResponseWrapper.Builder.class)
public abstract class GetDaysPictureResponseWrapper {

    public static Builder builder() {
        return new AutoValue_GetDaysPictureResponseWrapper.Builder();
    }

    @JsonProperty("categories_main")
    public abstract List<SubRubricPage> getCategoriesMain();

    @JsonProperty("galleries")
    @Nullable
    public abstract List<GalleryNews> getGalleries();

    @JsonProperty("hot_news")
    public abstract List<RubricPageNews> getHotNews();

    @JsonProperty("hot_story")
    @Nullable
    public abstract HotStory getHotStory();

    @JsonProperty("infographics")
    @Nullable
    public abstract List<InfographicsNews> getInfographics();

    @JsonProperty("informer")
    @Nullable
    public abstract Informer getInformer();

    @JsonProperty("stories")
    @Nullable
    public abstract List<HotStory> getStories();

    /**
     * The JSON key is the singular video, while the getter and setter use the plural name videos.
     */
    @JsonProperty("video")
    @Nullable
    public abstract List<VideoNews> getVideos();

    public interface Builder {
        @JsonProperty("categories_main")
        Builder categoriesMain(final List<SubRubricPage> categoriesMain);
        @JsonProperty("galleries")
        Builder galleries(@Nullable
        final List<GalleryNews> galleries);
        @JsonProperty("hot_news")
        Builder hotNews(final List<RubricPageNews> hotNews);
        @JsonProperty("hot_story")
        Builder hotStory(@Nullable
        final HotStory hotStory);
        @JsonProperty("infographics")
        Builder infographics(final List<InfographicsNews> infographics);
        @JsonProperty("informer")
        Builder informer(final Informer informer);
        @JsonProperty("stories")
        Builder stories(@Nullable
        final List<HotStory> stories);
        @JsonProperty("video")
        Builder videos(@Nullable
        final List<VideoNews> videos);
        GetDaysPictureResponseWrapper build();
    }
}
