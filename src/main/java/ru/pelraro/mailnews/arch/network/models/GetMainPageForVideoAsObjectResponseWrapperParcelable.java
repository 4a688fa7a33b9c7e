/*
 * Holds the video section's main page as a JSON object with two lists, recent videos and
 * per-rubric video blocks. Jackson creates it through the AutoValue builder named in
 * JsonDeserialize, calling recentVideos and rubrics for the matching keys and then build(); either
 * list is null when its key is missing.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

import ru.pelraro.mailnews.arch.models.SubRubricsVideosPageParcelable;
import ru.pelraro.mailnews.arch.models.VideosNewsParcelable;

@AutoValue
@JsonDeserialize(builder = $AutoValue_GetMainPageForVideoAsObjectResponseWrapperParcelable.Builder.class)
public abstract class GetMainPageForVideoAsObjectResponseWrapperParcelable implements Parcelable {

    @Nullable
    @JsonProperty("recent_videos")
    public abstract List<VideosNewsParcelable> getRecentVideos();

    /**
     * Uses SubRubricsVideosPageParcelable, not the SubRubricsPageParcelable type that the rubric
     * page wrapper reads from its own "rubrics" key.
     */
    @Nullable
    @JsonProperty("rubrics")
    public abstract List<SubRubricsVideosPageParcelable> getRubrics();

    public static Builder builder() {
        return new $AutoValue_GetMainPageForVideoAsObjectResponseWrapperParcelable.Builder();
    }

    @AutoValue.Builder
    public interface Builder {

        @JsonProperty("recent_videos")
        Builder recentVideos(List<VideosNewsParcelable> val);

        @JsonProperty("rubrics")
        Builder rubrics(List<SubRubricsVideosPageParcelable> val);

        GetMainPageForVideoAsObjectResponseWrapperParcelable build();
    }
}
