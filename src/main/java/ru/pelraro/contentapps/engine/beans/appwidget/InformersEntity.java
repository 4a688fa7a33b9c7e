/*
 * Groups the three informer blocks of one response: a single jam-up entry, one set of currency
 * rates and a list of weather entries. Jackson reads each from its own key through the named
 * builder, and the three travel together as a Parcelable.
 */
package ru.pelraro.contentapps.engine.beans.appwidget;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;

@JsonDeserialize(builder = AutoParcel_InformersEntity.InformersEntityBuilder.class)
public abstract class InformersEntity implements android.os.Parcelable {

    @JsonProperty("jam_up")
    public abstract InformersJamUp getJamUp();

    @JsonProperty("rate")
    public abstract InformersRate getRate();

    /**
     * Weather alone is a list, so one response can hold several entries.
     */
    @JsonProperty("weather")
    public abstract List<InformersWeather> getWeather();

    public static Builder builder() {
        return new AutoParcel_InformersEntity.InformersEntityBuilder();
    }

    public interface Builder {

        @JsonProperty("jam_up")
        Builder jamUp(InformersJamUp jamUp);

        @JsonProperty("rate")
        Builder rate(InformersRate rate);

        @JsonProperty("weather")
        Builder weather(List<InformersWeather> weather);

        InformersEntity build();

    }

}
