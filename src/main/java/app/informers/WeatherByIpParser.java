package app.informers;

import app.currency.WeatherData;

import app.font.e_2;

import org.json.JSONObject;

import rs.l_2;

import ss.m_2;

/**
 * Reads weather from a flat response whose fields are all top-level keys.
 */
public final class WeatherByIpParser extends m_2 implements l_2 {
    public static final WeatherByIpParser INSTANCE = new WeatherByIpParser();

    public WeatherByIpParser() {
        super(1);
    }

    @Override
    public Object b(Object obj) {
        try {
            JSONObject jSONObject = (JSONObject) obj;
            e_2.g(jSONObject, "json");
            // Each of the five keys is required; any missing key throws JSONException.
            String string = jSONObject.getString("now_temp");
            e_2.f(string, "json.getString(\"now_temp\")");
            String string2 = jSONObject.getString("city");
            e_2.f(string2, "json.getString(\"city\")");
            String string3 = jSONObject.getString("icon");
            e_2.f(string3, "json.getString(\"icon\")");
            String string4 = jSONObject.getString("region_link");
            e_2.f(string4, "json.getString(\"region_link\")");
            String string5 = jSONObject.getString("now_description");
            e_2.f(string5, "json.getString(\"now_description\")");
            // Field order matches WeatherInformerParser: temperature, city, icon, link,
            // description.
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
