package converters;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.identity.City;

/**
 * Reads the cities of a database.getCities answer: each item's id, title, area and region (a
 * missing one stays unset); no items give an empty list.
 */
public final class ResponseConverter {
    public List<City> convert(JsonObject response) {
        List<City> cities = new ArrayList<>();
        JsonArray items = response != null && response.has("items") ? response.getAsJsonArray("items") : null;
        if (items == null) {
            return cities;
        }
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            City city = new City();
            city.id = item.has("id") ? item.get("id").getAsInt() : 0;
            city.title = string(item, "title");
            city.area = string(item, "area");
            city.region = string(item, "region");
            cities.add(city);
        }
        return cities;
    }

    private static String string(JsonObject item, String name) {
        JsonElement value = item.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
