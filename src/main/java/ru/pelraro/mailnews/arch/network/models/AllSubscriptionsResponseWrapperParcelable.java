/*
 * Response body holding two lists of ids, read by Jackson from the JSON keys "story" and "comment"
 * through the builder setters before build().
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
@JsonDeserialize(builder = $AutoValue_AllSubscriptionsResponseWrapperParcelable.Builder.class)
public abstract class AllSubscriptionsResponseWrapperParcelable implements Parcelable {

    public static Builder builder() {
        return new $AutoValue_AllSubscriptionsResponseWrapperParcelable.Builder();
    }

    /**
     * The key "story" is the same string as SubscriptionsContentTypeParcelable.STORY's type, just
     * as "comment" matches COMMENT's; this list holds the ids under "story".
     */
    @JsonProperty("story")
    public abstract List<Long> getStoryIds();

    @JsonProperty("comment")
    public abstract List<Long> getCommentIds();

    @AutoValue.Builder
    public interface Builder {

        @JsonProperty("story")
        Builder storyIds(List<Long> value);

        @JsonProperty("comment")
        Builder commentIds(List<Long> value);

        AllSubscriptionsResponseWrapperParcelable build();

    }

}
