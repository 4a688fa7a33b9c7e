/*
 * Turns the getInformer1 response into WeatherData for InformersApi.fetchInformer. It reads only
 * the first element of result.weather. It maps that element's degree, city, image, url and
 * description strings, in that order, into the constructor slots that WeatherByIpParser fills.
 */
package app.informers;

import app.currency.WeatherData;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import rs.l_2;

import ss.m_2;

public final class WeatherInformerParser extends m_2 implements l_2 {
    public static final WeatherInformerParser INSTANCE = new WeatherInformerParser();

    public WeatherInformerParser() {
        super(1);
    }

    @Override
    public Object b(Object obj) {
        try {
            JSONObject jSONObject = (JSONObject) obj;
            Intrinsics.checkNotNullParameter(jSONObject, "json");
            // Needs {"result":{"weather":[{...}, ...]}}. Later array entries are ignored, and an
            // empty weather array throws JSONException at index 0.
            JSONObject jSONObject2 = jSONObject.getJSONObject("result").getJSONArray("weather").getJSONObject(0);
            String string = jSONObject2.getString("degree");
            Intrinsics.checkNotNullExpressionValue(string, "it.getString(\"degree\")");
            String string2 = jSONObject2.getString("city");
            Intrinsics.checkNotNullExpressionValue(string2, "it.getString(\"city\")");
            String string3 = jSONObject2.getString("image");
            Intrinsics.checkNotNullExpressionValue(string3, "it.getString(\"image\")");
            String string4 = jSONObject2.getString("url");
            Intrinsics.checkNotNullExpressionValue(string4, "it.getString(\"url\")");
            String string5 = jSONObject2.getString("description");
            Intrinsics.checkNotNullExpressionValue(string5, "it.getString(\"description\")");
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
