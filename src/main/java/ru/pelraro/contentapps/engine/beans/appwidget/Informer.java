/*
 * Unwraps the informer response: Jackson reads the object under result into an InformersEntity
 * through the named builder, and the wrapper itself is Parcelable.
 */
package ru.pelraro.contentapps.engine.beans.appwidget;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(builder = AutoParcel_Informer.InformerBuilder.class)
public abstract class Informer implements android.os.Parcelable {

    @JsonProperty("result")
    public abstract InformersEntity getEntity();

    public static Builder builder() {
        return new AutoParcel_Informer.InformerBuilder();
    }

    public interface Builder {

        @JsonProperty("result")
        Builder entity(InformersEntity entity);

        Informer build();

    }

}
