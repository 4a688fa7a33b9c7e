/*
 * Turns one page of a city-search JSON reply into a CitiesResponse holding the page number, the
 * total page count and one CityData for each element of the result array, in array order. It is a
 * stateless Kotlin Function1 with a shared INSTANCE, and CityRepository calls it on each fetched
 * page. A missing key or a value of the wrong type throws JSONException, which sneakyThrow passes
 * up unchecked.
 */
package app.city;

import cities.CitiesResponse;

import cities.CityData;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CityListParser extends Lambda<CitiesResponse> implements Function1<JSONObject, CitiesResponse> {
    public static final CityListParser INSTANCE = new CityListParser();

    public CityListParser() {
        super(1);
    }


    @Override
    public final CitiesResponse invoke(JSONObject json) {
        try {
            int i = 0;
            Intrinsics.checkNotNullParameter(json, "json");
            // page becomes currentPage, which CityRepository adds one to when it asks for the next
            // page.
            final int page = json.getInt("page");
            int pagesTotal = json.getInt("pages_total");
            JSONArray jsonArray = json.getJSONArray("result");


            Intrinsics.checkNotNullExpressionValue(jsonArray, "json.getJSONArray(\"result\")");
            ArrayList cities = new ArrayList();
            int length = jsonArray.length();
            while (i < length) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Intrinsics.checkNotNullExpressionValue(jsonObject, "getJSONObject(i)");
                int id = jsonObject.getInt("id");
                String cityName = jsonObject.getString("city_name");
                Intrinsics.checkNotNullExpressionValue(cityName, "it.getString(\"city_name\")");
                // country_name and region_name are also read with getString, so every item must
                // carry all four keys; a single item lacking one fails the whole page.
                cities.add(new CityData(id, cityName, jsonObject.getString("country_name"), jsonObject.getString("region_name")));
                i++;
            }
            // An empty result array gives a response with an empty list, not an error.
            return new CitiesResponse(page, pagesTotal, cities);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
