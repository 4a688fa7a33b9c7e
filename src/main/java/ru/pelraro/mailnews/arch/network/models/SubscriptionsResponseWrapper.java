/*
 * Holds the reply to a subscription check for one piece of content: whether a subscription exists,
 * plus that content's id and type. Jackson builds it through the Builder, mapping has_subscription
 * to getSubscribed and content_id and content_type to the other two getters. All three values use
 * boxed types.
 */
package ru.pelraro.mailnews.arch.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(builder = AutoValue_SubscriptionsResponseWrapper.Builder.class)
public abstract class SubscriptionsResponseWrapper {

    public static Builder builder() {
        return new AutoValue_SubscriptionsResponseWrapper.Builder();
    }

    @JsonProperty("has_subscription")
    public abstract Boolean getSubscribed();

    @JsonProperty("content_id")
    public abstract Long getContentId();

    @JsonProperty("content_type")
    public abstract String getContentType();

    public interface Builder {
        @JsonProperty("has_subscription")
        Builder subscribed(Boolean subscribed);

        @JsonProperty("content_id")
        Builder contentId(Long contentId);

        @JsonProperty("content_type")
        Builder contentType(String contentType);

        SubscriptionsResponseWrapper build();
    }
}
