/*
 * Immutable page for one video sub-rubric: its id, its name and its video items from the JSON key
 * result. Jackson builds the page through the generated builder and builds each item with
 * VideosNewsParcelable's own mapping.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
@JsonDeserialize(builder = AutoValue_SubRubricsVideosPageParcelable.Builder.class)
public abstract class SubRubricsVideosPageParcelable implements Parcelable {


    /**
     * Boxed Long, unlike the primitive id in SubRubricsPageParcelable.
     */
    @JsonProperty("id")
    public abstract Long getId();
    @JsonProperty("name")
    public abstract String getName();
    @JsonProperty("result")
    public abstract List<VideosNewsParcelable> getVideos();

    public static Builder builder() {
        return new AutoValue_SubRubricsVideosPageParcelable.Builder();
    }

    @AutoValue.Builder
    public interface Builder {

        @JsonProperty("id")
        Builder id(Long i);
        @JsonProperty("name")
        Builder name(String s);
        @JsonProperty("result")
        Builder videos(List<VideosNewsParcelable> videosRubricsPagesNewsParcelables);

        SubRubricsVideosPageParcelable build();
    }
}
