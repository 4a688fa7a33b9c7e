/*
 * Groups currency quotes into three lists, main, secondary and extra. Jackson reads each list from
 * its key through the RateBuilder class named in the annotation, and the lists are carried as a
 * Parcelable.
 */
package ru.pelraro.contentapps.engine.beans.appwidget;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;

@JsonDeserialize(builder = AutoParcel_InformersRate.RateBuilder.class)
public abstract class InformersRate implements android.os.Parcelable {

    /**
     * All three lists use the InformersCurrency type, so one quote layout serves every group.
     */
    @JsonProperty("extra")
    @NonNull
    public abstract List<InformersCurrency> getExtra();

    @JsonProperty("main")
    @NonNull
    public abstract List<InformersCurrency> getMain();

    @JsonProperty("secondary")
    @NonNull
    public abstract List<InformersCurrency> getSecondary();

    @NonNull
    public static Builder builder() {
        return new AutoParcel_InformersRate.RateBuilder();
    }

    /**
     * The builder methods take the lists under the same three keys, so renaming a key means
     * changing it on both sides.
     */
    public interface Builder {

        @JsonProperty("extra")
        Builder extra(List<InformersCurrency> extra);

        @JsonProperty("main")
        Builder main(List<InformersCurrency> main);

        @JsonProperty("secondary")
        Builder secondary(List<InformersCurrency> secondary);

        InformersRate build();

    }

}
