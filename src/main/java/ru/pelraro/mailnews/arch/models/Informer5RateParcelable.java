/*
 * Immutable grouping of CurrencyParcelable lists into main, secondary and extra sets, read from
 * JSON through the generated builder and carried as a Parcelable.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
@JsonDeserialize(builder = $AutoValue_Informer5RateParcelable.Builder.class)
public abstract class Informer5RateParcelable implements Parcelable {

    @JsonProperty("main") public abstract List<CurrencyParcelable> getMain();
    @JsonProperty("secondary") public abstract List<CurrencyParcelable> getSecondary();
    @JsonProperty("extra") public abstract List<CurrencyParcelable> getExtra();

    public static Builder builder() {
        return new $AutoValue_Informer5RateParcelable.Builder();
    }

    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("main")
        Builder main(List<CurrencyParcelable> value);
        @JsonProperty("secondary")
        Builder secondary(List<CurrencyParcelable> value);
        @JsonProperty("extra")
        Builder extra(List<CurrencyParcelable> value);

        /**
         * build() requires all three lists, so the JSON must contain each key even when a group is
         * empty. An empty array is enough; a missing key or a null is not.
         */
        Informer5RateParcelable build();
    }

}
