/*
 * Feeds hand-built JSON answers to the currency and weather informer parsers and checks their
 * output. It then stores the parsed currencies in PreferencesWeatherStorage and reads them back.
 * Of the answer's three currencies only USD and EUR come out, in answer order, and the increment
 * word decides diffIsMinus and the arrow icon. Weather parsing keeps the degree as a string.
 * WeatherIconResolver turns the full icon URL into a drawable and returns null both for
 * icons/3.png and for a name with no path.
 */
package app.informers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import app.currency.Currency;
import app.currency.CurrencyData;
import app.currency.WeatherData;
import app.weather.WeatherIconResolver;
import app.weather2.PreferencesWeatherStorage;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ru.pelraro.mailnews.R;

/** The search widget's weather and currency informers: parsed from local answers, kept in preferences. */
@RunWith(RobolectricTestRunner.class)
public class InformersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * incrementNum is fixed at 0.5; the test varies only the increment word, minus or plus.
     */
    private static JSONObject currency(String type, double rate, String increment) throws Exception {
        return new JSONObject().put("link", "https://example.org/" + type).put("rate", rate)
                .put("currencyTitle", type).put("currencyType", type).put("incrementNum", 0.5).put("increment", increment);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void currenciesAreParsedFilteredAndKeptInPreferences() throws Exception {
        JSONObject answer = new JSONObject().put("data", new JSONObject().put("currency", new org.json.JSONArray()
                .put(currency("USD", 90.25, "minus")).put(currency("GBP", 110.0, "plus")).put(currency("EUR", 98.5, "plus"))));
        // GBP is dropped, so two entries remain: USD, then EUR.
        List<CurrencyData> parsed = (List<CurrencyData>) CurrencyParser.INSTANCE.b(answer);
        assertEquals(2, parsed.size());
        assertEquals(Currency.USD, parsed.get(0).currencyType);
        // minus gives diffIsMinus true and the decrement icon; plus gives the increment icon.
        assertEquals(true, parsed.get(0).diffIsMinus);
        assertEquals(R.drawable.ic_currency_decrement, parsed.get(0).diffIcon);
        assertEquals(Currency.EUR, parsed.get(1).currencyType);
        assertEquals(R.drawable.ic_currency_increment, parsed.get(1).diffIcon);

        PreferencesWeatherStorage storage = new PreferencesWeatherStorage(context.getSharedPreferences("informers", 0));
        // With nothing stored yet the read gives null, not an empty list.
        assertNull(storage.getCurrencies2());
        storage.setCurrencies(parsed);
        List<CurrencyData> stored = storage.getCurrencies2();
        assertEquals(Currency.USD, stored.get(0).currencyType);
        // The rate reads back as a float, so 90.25 is compared with a tolerance.
        assertEquals(90.25f, stored.get(0).rate, 0.001f);
        assertEquals(Currency.EUR, stored.get(1).currencyType);
    }

    @Test
    public void weatherIsParsedAndItsIconResolved() throws Exception {
        JSONObject answer = new JSONObject().put("result", new JSONObject().put("weather", new org.json.JSONArray()
                .put(new JSONObject().put("degree", -5).put("city", "Town").put("image", "https://example.org/icons/5.png")
                        .put("url", "https://example.org/w").put("description", "snow"))));
        WeatherData weather = (WeatherData) WeatherInformerParser.INSTANCE.b(answer);
        // The integer degree -5 comes back as the string "-5".
        assertEquals("-5", weather.degrees);
        assertEquals("Town", weather.city);

        WeatherIconResolver icons = new WeatherIconResolver();
        assertEquals(Integer.valueOf(R.drawable.ic_weather_5), icons.resolveIconResId(context, weather.image));
        // Only the full URL resolves; this shorter path and a bare name both give null.
        assertNull(icons.resolveIconResId(context, "icons/3.png"));
        assertNull(icons.resolveIconResId(context, "no-icon"));
    }
}
