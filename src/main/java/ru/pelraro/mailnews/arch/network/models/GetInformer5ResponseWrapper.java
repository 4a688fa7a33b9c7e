/*
 * Unwraps the informer payload, which the API puts under the single key result, into one Informer5
 * that Jackson fills through the builder.
 */
package ru.pelraro.mailnews.arch.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import ru.pelraro.mailnews.arch.models.Informer5;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

// The value class that AutoValue_GetInformer5ResponseWrapper implements: its getters and builder, as AutoValue_GetInformer5ResponseWrapper names them.
@JsonDeserialize(builder = AutoValue_GetInformer5ResponseWrapper.Builder.class)
public abstract class GetInformer5ResponseWrapper {

    public static Builder builder() {
        return new AutoValue_GetInformer5ResponseWrapper.Builder();
    }

    /**
     * The only field: the result object itself, not a list.
     */
    @JsonProperty(value = "result")
    public abstract Informer5 getInformer();

    public interface Builder {
        @JsonProperty(value = "result")
        Builder informer(Informer5 informer);
        GetInformer5ResponseWrapper build();
    }
}
