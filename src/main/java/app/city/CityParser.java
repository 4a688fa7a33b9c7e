/*
 * Reads a single city from a JSON reply whose "result" object holds an id and a name, and returns
 * a CityData with no country or region. Like the list parser it is a stateless Function1 with a
 * shared INSTANCE, and JSON errors pass up unchecked through sneakyThrow.
 */
package app.city;

import cities.CityData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class CityParser extends Lambda<CityData> implements Function1<JSONObject, CityData> {
    public static final CityParser INSTANCE = new CityParser();

    public CityParser() {
        super(1);
    }

    @Override
    public final CityData invoke(JSONObject json) {
        try {
            Intrinsics.checkNotNullParameter(json, "json");
            JSONObject jsonObject = json.getJSONObject("result");
            int id = jsonObject.getInt("id");
            String name = jsonObject.getString("name");
            Intrinsics.checkNotNullExpressionValue(name, "it.getString(\"name\")");
            // Country and region stay null; saveSelectedCity stores nulls as empty strings.
            return new CityData(id, name, null, null);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
