/*
 * Fetches weather and currency informers over HTTP and turns each JSON body into app data. Each
 * fetch method picks a URL and gets the body as a string through requester.fetchStringValue. It
 * then hands that string to parseJson with one of the singleton parsers, which build the result
 * from a JSONObject. The requester's extra field must hold a UrlsHelper, because two methods cast
 * it to that type; InformersClient sets it up that way.
 */
package app.informers;

import android.net.Uri;

import app.currency.CurrencyData;
import app.currency.WeatherData;

import kotlin.jvm.internal.Intrinsics;

import fastlogin.MultiTaskHandler;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import rs.l_2;

public final class InformersApi {

    /**
     * Performs the requests. Its extra must be a UrlsHelper, or the casts in the fetch methods
     * throw ClassCastException.
     */
    public final MultiTaskHandler requester;

    // The app's server setting (new_mobs_host), ending in "/": the informer comes from its news/v2.
    public final String mobsHost;

    public InformersApi(MultiTaskHandler requester, String mobsHost) {
        this.requester = requester;
        this.mobsHost = mobsHost;
    }

    public final WeatherData fetchWeatherByIp() {
        MultiTaskHandler multiTaskHandler = this.requester;
        Object value = ((UrlsHelper) multiTaskHandler.extra).weatherByIpUrl.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "urlsHelper.weatherByIpUrl");
        return (WeatherData) parseJson(multiTaskHandler.fetchStringValue((String) value), WeatherByIpParser.INSTANCE);
    }

    public final WeatherData fetchInformer(int i) {
        MultiTaskHandler multiTaskHandler = this.requester;
        // Only fails fast when extra is null; the URL below is built from mobsHost, not from the
        // helper.
        Objects.requireNonNull((UrlsHelper) multiTaskHandler.extra);
        // For mobsHost "h/" and i = 42 this gives "h/news/v2/getInformer1?geo_id=42". Without the
        // trailing "/" in mobsHost, "news" would run into the host text.
        String uri = Uri.parse(this.mobsHost + "news/v2").buildUpon().appendPath("getInformer1").appendQueryParameter("geo_id", String.valueOf(i)).toString();
        Intrinsics.checkNotNullExpressionValue(uri, "parse(MOBS_API_HOST)\n   \u2026)\n            .toString()");
        return (WeatherData) parseJson(multiTaskHandler.fetchStringValue(uri), WeatherInformerParser.INSTANCE);
    }

    public final List<CurrencyData> fetchCurrencies() {
        MultiTaskHandler multiTaskHandler = this.requester;
        Object value = ((UrlsHelper) multiTaskHandler.extra).currenciesUrl.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "urlsHelper.currenciesUrl");
        return (List) parseJson(multiTaskHandler.fetchStringValue((String) value), CurrencyParser.INSTANCE);
    }

    /**
     * Parses str into a JSONObject and applies function1 to it. Malformed JSON and parser failures
     * propagate as the original exception, not wrapped.
     */
    public final <T> T parseJson(String str, l_2<? super JSONObject, ? extends T> function1) {
        try {
            return function1.b(new JSONObject(str));
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
