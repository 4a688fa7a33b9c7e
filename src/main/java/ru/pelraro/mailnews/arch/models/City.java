/*
 * City value used for list items, with three ways to build one. just() sets only the id and name,
 * valueOf(GeoObject, ...) copies a geo lookup result along with the search query, and
 * valueOf(MyCity, ...) maps a stored city. Fields that a factory does not set stay unset.
 */
package ru.pelraro.mailnews.arch.models;

import androidx.annotation.Nullable;

import ru.pelraro.mailnews.arch.network.models.GeoObject;
import ru.pelraro.mailnews.arch.network.models.MyCity;
import ru.pelraro.mailnews.arch.ui.adapters.viewtypes.DefaultItemViewType;
import ru.pelraro.mailnews.arch.ui.adapters.viewtypes.ItemViewType;

public abstract class City {
    public abstract String getCityName();

    @Nullable
    public abstract String getCountryName();

    public abstract Long getId();

    public abstract ItemViewType getItemViewType();

    @Nullable
    public abstract String getQuery();

    @Nullable
    public abstract String getRegionName();

    /**
     * Gives a fresh DefaultItemViewType, and leaves country, region and query unset, since those
     * getters may return null.
     */
    public static City just(Long id, String cityName) {
        return builder()
                .id(id)
                .cityName(cityName)
                .itemViewType(new DefaultItemViewType())
                .build();
    }

    /**
     * Keeps the query that produced this result together with the copied geo fields, so the item
     * can be tied back to the search text.
     */
    public static City valueOf(GeoObject g, String query, ItemViewType viewType) {
        return builder()
                .cityName(g.getCityName())
                .countryName(g.getCountryName())
                .id(g.getId())
                .regionName(g.getRegionName())
                .query(query)
                .itemViewType(viewType)
                .build();
    }

    /**
     * Returns null for a null myCity instead of throwing, so callers must check the result.
     * Country, region and query are not taken from MyCity.
     */
    public static City valueOf(@Nullable MyCity myCity, ItemViewType viewType) {
        if (myCity == null) return null;
        return builder()
                .id(myCity.getId())
                .cityName(myCity.getName())
                .itemViewType(viewType)
                .build();
    }


    public static Builder builder() {
        return new AutoValue_City.Builder();
    }

    public interface Builder {
        Builder cityName(String cityName);

        Builder countryName(@Nullable String countryName);

        Builder id(Long id);

        Builder query(@Nullable String query);

        Builder regionName(@Nullable String regionName);

        Builder itemViewType(ItemViewType itemViewType);

        City build();
    }
}
