/*
 * Immutable latitude and longitude pair with no JSON mapping, created through its builder and
 * passed between components as a Parcelable. build() throws if either coordinate is unset.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class LocationParcelable implements Parcelable {

    public abstract Double getLatitude();
    public abstract Double getLongitude();

    public static Builder builder() {
        return new $AutoValue_LocationParcelable.Builder();
    }

    @AutoValue.Builder
    public interface Builder {
        Builder latitude(Double value);
        Builder longitude(Double value);

        LocationParcelable build();
    }

}
