/*
 * Reports whether a subscription exists for one piece of content, identified by "content_id" and
 * "content_type". Jackson decodes it through the generated builder.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = AutoValue_SubscriptionsResponseWrapperParcelable.Builder.class)
public abstract class SubscriptionsResponseWrapperParcelable implements Parcelable {

    @JsonProperty("content_id")
    public abstract Long getContentId();

    @JsonProperty("content_type")
    public abstract String getContentType();

    /**
     * Boolean is boxed, so a JSON null is rejected by the setter rather than read as false; a
     * missing key makes build() throw.
     */
    @JsonProperty("has_subscription")
    public abstract Boolean getSubscribed();


    public static Builder builder() {
        return new AutoValue_SubscriptionsResponseWrapperParcelable.Builder();
    }


    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("content_id")
        Builder contentId(Long code);

        @JsonProperty("content_type")
        Builder contentType(String result);

        @JsonProperty("has_subscription")
        Builder subscribed(Boolean result);

        SubscriptionsResponseWrapperParcelable build();
    }
}
