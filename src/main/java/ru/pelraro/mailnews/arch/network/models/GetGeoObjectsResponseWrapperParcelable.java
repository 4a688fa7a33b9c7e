/*
 * Holds one page of geo objects from a paged JSON response, with the list under "result" and the
 * paging counters beside it. Jackson builds it through the AutoValue builder named in
 * JsonDeserialize, calling the setter whose JsonProperty matches each key and then build().
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

import ru.pelraro.mailnews.arch.models.GeoObjectParcelable;

@AutoValue
@JsonDeserialize(builder = $AutoValue_GetGeoObjectsResponseWrapperParcelable.Builder.class)
public abstract class GetGeoObjectsResponseWrapperParcelable implements Parcelable {

    @Nullable
    @JsonProperty("result")
    public abstract List<GeoObjectParcelable> getGeoObjects();

    /**
     * All four counters are boxed and nullable, so a response without paging data still builds,
     * with null here rather than zero or a failure.
     */
    @Nullable
    @JsonProperty("items_total")
    public abstract Integer getItemsTotal();

    @Nullable
    @JsonProperty("perpage")
    public abstract Integer getItemsCountPerPage();

    @Nullable
    @JsonProperty("page")
    public abstract Integer getPage();

    @Nullable
    @JsonProperty("pages_total")
    public abstract Integer getPagesCountTotal();

    public static Builder builder() {
        return new $AutoValue_GetGeoObjectsResponseWrapperParcelable.Builder();
    }

    @AutoValue.Builder
    public interface Builder {

        @JsonProperty("result")
        Builder geoObjects(List<GeoObjectParcelable> val);

        @JsonProperty("items_total")
        Builder itemsTotal(Integer val);

        @JsonProperty("perpage")
        Builder itemsCountPerPage(Integer val);

        @JsonProperty("page")
        Builder page(Integer val);

        @JsonProperty("pages_total")
        Builder pagesCountTotal(Integer val);

        GetGeoObjectsResponseWrapperParcelable build();
    }
}
