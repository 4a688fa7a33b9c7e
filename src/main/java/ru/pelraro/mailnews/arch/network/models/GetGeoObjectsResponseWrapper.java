/*
 * Wraps one page of geo objects from the API together with its paging numbers: the page index, the
 * items per page, the total item count and the total page count. Jackson fills it through the
 * builder, one annotated setter per JSON key, then calls build().
 */
package ru.pelraro.mailnews.arch.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

// The value class that AutoValue_GetGeoObjectsResponseWrapper implements: its getters and builder, as AutoValue_GetGeoObjectsResponseWrapper names them.
@JsonDeserialize(builder = AutoValue_GetGeoObjectsResponseWrapper.Builder.class)
public abstract class GetGeoObjectsResponseWrapper {

    public static Builder builder() {
        return new AutoValue_GetGeoObjectsResponseWrapper.Builder();
    }

    @JsonProperty(value = "result")
    public abstract List<GeoObject> getGeoObjects();

    @JsonProperty(value = "perpage")
    public abstract Integer getItemsCountPerPage();

    @JsonProperty(value = "items_total")
    public abstract Integer getItemsTotal();

    @JsonProperty(value = "page")
    public abstract Integer getPage();

    /**
     * pages_total is taken as sent and is not derived here from items_total and perpage. For
     * example, 45 items at 20 per page would need 3 pages.
     */
    @JsonProperty(value = "pages_total")
    public abstract Integer getPagesCountTotal();

    public interface Builder {
        @JsonProperty(value = "items_total")
        Builder itemsTotal(Integer itemsTotal);
        @JsonProperty(value = "perpage")
        Builder itemsCountPerPage(Integer itemsCountPerPage);
        @JsonProperty(value = "pages_total")
        Builder pagesCountTotal(Integer pagesCountTotal);
        @JsonProperty(value = "result")
        Builder geoObjects(List<GeoObject> geoObjects);
        @JsonProperty(value = "page")
        Builder page(Integer page);
        GetGeoObjectsResponseWrapper build();
    }
}
