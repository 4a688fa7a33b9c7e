/*
 * Maps a flat weather JSON object into WeatherData; InformersApi.fetchWeatherByIp applies this
 * singleton to the parsed response. All five values are read as strings from the top level. Any
 * missing key raises JSONException, which is rethrown unchecked.
 */
package app.informers;

import app.currency.WeatherData;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import rs.l_2;

import ss.m_2;

public final class WeatherByIpParser extends m_2 implements l_2 {
    public static final WeatherByIpParser INSTANCE = new WeatherByIpParser();

    public WeatherByIpParser() {
        super(1);
    }

    @Override
    public Object b(Object obj) {
        try {
            JSONObject jSONObject = (JSONObject) obj;
            Intrinsics.checkNotNullParameter(jSONObject, "json");
            // getString also coerces non-string values, so a now_temp of 21 becomes "21".
            String string = jSONObject.getString("now_temp");
            Intrinsics.checkNotNullExpressionValue(string, "json.getString(\"now_temp\")");
            String string2 = jSONObject.getString("city");
            Intrinsics.checkNotNullExpressionValue(string2, "json.getString(\"city\")");
            String string3 = jSONObject.getString("icon");
            Intrinsics.checkNotNullExpressionValue(string3, "json.getString(\"icon\")");
            String string4 = jSONObject.getString("region_link");
            Intrinsics.checkNotNullExpressionValue(string4, "json.getString(\"region_link\")");
            String string5 = jSONObject.getString("now_description");
            Intrinsics.checkNotNullExpressionValue(string5, "json.getString(\"now_description\")");
            // The arguments go in the order temperature, city, icon, link, description, the same
            // order WeatherInformerParser uses, so both sources fill the same WeatherData slots.
            return new WeatherData(string, string2, string3, string4, string5);
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
