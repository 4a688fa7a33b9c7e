/*
 * Loads city search results from the server one page at a time and keeps the pages already loaded
 * for each query in the CityPreferences cache. Each repeated search for the same query therefore
 * asks for the next page and returns the growing list. It also reads back the city stored by
 * saveSelectedCity and sets the auto-detect flag. searchCities does its network and parsing work
 * on the calling thread and is synchronized, so two calls on one repository run one after the
 * other.
 */
package app.city;

import android.content.SharedPreferences;

import android.net.Uri;

import cities.CitiesResponse;

import cities.CityData;

import cities.CityDataPaged;

import java.util.List;

import java.util.Map;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class CityRepository {

    public final CityHttpClient cityHttp;

    public final CityPreferences cityCache;

    // The app's server setting (new_mobs_host), ending in "/": the city requests go to its news/v2.
    public final String mobsHost;

    public CityRepository(CityPreferences preferences, CityHttpClient httpClient, String mobsHost) {
        this.cityCache = preferences;
        this.cityHttp = httpClient;
        this.mobsHost = mobsHost;
    }

    public final synchronized CityDataPaged searchCities(String query) {
        try {
            Intrinsics.checkNotNullParameter(query, "query");

            CitiesResponse citiesResponse1 = this.cityCache.cache.get(query);
            Integer valueOf = citiesResponse1 != null ? Integer.valueOf(citiesResponse1.currentPage) : null;

            // With no cached entry the request starts at page 1; otherwise it asks for the page
            // after the cached one, so a cached currentPage of 2 requests page 3.
            int page = valueOf != null ? valueOf.intValue() + 1 : 1;

            CityHttpClient cityHttpClient = this.cityHttp;

            // mobsHost must end in "/" for this to form a path; a host of "h/" gives "h/news/v2",
            // then "h/news/v2/getGeoObjects?page=1".
            String mobsUrl = this.mobsHost + "news/v2";
            String urlPathHead = "getGeoObjects";
            Uri.Builder builder = Uri.parse(mobsUrl).buildUpon()
                    .appendPath(urlPathHead)
                    .appendQueryParameter("page", String.valueOf(page));
            // A blank query (empty or whitespace only) sends no query parameter but is still
            // cached under its own string.
            if (!StringsKt.isBlank(query)) {
                builder.appendQueryParameter("query", query);
            }
            String url = builder.toString();
            Intrinsics.checkNotNullExpressionValue(url, "parse(MOBS_API_HOST)\n   \u2026}\n            .toString()");

            // If this throws, because of a non-success status or a missing body, nothing is cached
            // and the old entry stays.
            String mobsGetGeoObjectsResponse = cityHttpClient.fetchBody(url);
            CitiesResponse citiesResponse2 = (CitiesResponse) CityListParser.INSTANCE.invoke(new JSONObject(mobsGetGeoObjectsResponse));

            CitiesResponse citiesResponse3 = this.cityCache.cache.get(query);

            // Append the new page to the results already cached for this query
            if (citiesResponse3 != null) {
                // The merged entry takes the page number just fetched but keeps the total from the
                // earlier cached entry.
                int fetchedResults = citiesResponse2.currentPage;
                // plus builds a new list: the cities already cached first, then the new page's.
                List mergedCityList = CollectionsKt.plus(citiesResponse3.result, citiesResponse2.result);
                int pagesTotal = citiesResponse3.pagesTotal;

                citiesResponse2 = new CitiesResponse(fetchedResults, pagesTotal, mergedCityList);
            }

            Map<String, CitiesResponse> data = this.cityCache.cache;
            Intrinsics.checkNotNullExpressionValue(data, "data");
            data.put(query, citiesResponse2);
            // The flag is true while pages remain; page 2 of 3 gives true, page 3 of 3 gives
            // false.
            return new CityDataPaged(citiesResponse2.result, citiesResponse2.currentPage < citiesResponse2.pagesTotal);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns null when no city id was ever stored or the name is missing; a missing country or
     * region becomes an empty string.
     */
    public final CityData getSavedCity() {
        SharedPreferences prefs = this.cityCache.prefs;
        if (!prefs.contains("selected_city_id_key")) {
            return null;
        }
        // The -1 default never applies here, because contains was checked first.
        int id = prefs.getInt("selected_city_id_key", -1);
        String name = prefs.getString("selected_city_name_key", null);
        if (name == null) {
            return null;
        }
        String country = prefs.getString("selected_city_country_key", "");
        if (country == null) {
            country = "";
        }
        String region = prefs.getString("selected_city_region_key", "");
        if (region == null) {
            region = "";
        }
        return new CityData(id, name, country, region);
    }

    public final void setAutoDetectEnabled(boolean isEnabled) {
        // Writes the flag to SharedPreferences through the delegate, keyed by the property at
        // index 0.
        this.cityCache.autoDetectFlag.setValue(CityPreferences.delegatedProperties[0], isEnabled);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
