/*
 * The video section's main page from the API: a list of recent videos and a list of sub-rubric
 * video pages. Jackson builds it through the builder, matching recent_videos and rubrics to their
 * setters, then calls build(). Neither getter is marked Nullable, unlike several on the rubric
 * page's wrapper.
 */
package ru.pelraro.mailnews.arch.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;
import ru.pelraro.mailnews.arch.models.SubRubricsVideosPage;
import ru.pelraro.mailnews.arch.models.VideoNews;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

// The value class that AutoValue_GetMainPageForVideoAsObjectResponseWrapper implements: its getters and builder, as AutoValue_GetMainPageForVideoAsObjectResponseWrapper names them.
@JsonDeserialize(builder = AutoValue_GetMainPageForVideoAsObjectResponseWrapper.Builder.class)
public abstract class GetMainPageForVideoAsObjectResponseWrapper {

    public static Builder builder() {
        return new AutoValue_GetMainPageForVideoAsObjectResponseWrapper.Builder();
    }

    /**
     * Recent videos use VideoNews, the same type the rubric page uses for its video key.
     */
    @JsonProperty(value = "recent_videos")
    public abstract List<VideoNews> getRecentVideos();

    @JsonProperty(value = "rubrics")
    public abstract List<SubRubricsVideosPage> getRubrics();

    public interface Builder {
        @JsonProperty(value = "recent_videos")
        Builder recentVideos(List<VideoNews> recentVideos);
        @JsonProperty(value = "rubrics")
        Builder rubrics(List<SubRubricsVideosPage> rubrics);
        GetMainPageForVideoAsObjectResponseWrapper build();
    }
}
