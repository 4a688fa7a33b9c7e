/*
 * Persists weather and two currency records in SharedPreferences, one key per field. Currency keys
 * come from formatKey with a country slot, filled with usd for the first list entry and eur for
 * the second; saveCurrency and loadCurrency mirror each other field by field. Each getter returns
 * null unless every field it needs is stored, so a partial write reads back as nothing rather than
 * as a record with defaults.
 */
package app.weather2;

import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.currency.Currency;
import app.currency.CurrencyData;
import app.currency.WeatherData;

public final class PreferencesWeatherStorage implements WeatherStorage {

    public final SharedPreferences prefs;


    /**
     * Writes all five fields through one editor; apply updates the in-memory preferences at once
     * and writes to disk asynchronously.
     */
    @Override
    public void setWeather(WeatherData weather) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("key_weather_city", weather.city);
        editor.putString("key_weather_degrees", weather.degrees);
        editor.putString("key_weather_image", weather.image);
        editor.putString("key_weather_url", weather.url);
        editor.putString("key_weather_description", weather.description);
        editor.apply();
    }

    @Override
    public WeatherData getWeather2() {
        WeatherData weather;
        // The city key is only a quick presence test; each field is then read, and any null makes
        // the result null, so all five keys must exist.
        if (prefs.contains("key_weather_city")) {
            String degrees = prefs.getString("key_weather_degrees", null);
            if (degrees != null) {
                String city = prefs.getString("key_weather_city", null);
                if (city != null) {
                    String image = prefs.getString("key_weather_image", null);
                    if (image != null) {
                        String url = prefs.getString("key_weather_url", null);
                        if (url != null) {
                            String description = prefs.getString("key_weather_description", null);
                            if (description != null) {
                                // The constructor takes degrees before city.
                                weather = new WeatherData(degrees, city, image, url, description);
                            } else {
                                weather = null;
                            }
                        } else {
                            weather = null;
                        }
                    } else {
                        weather = null;
                    }
                } else {
                    weather = null;
                }
            } else {
                weather = null;
            }
        } else {
            weather = null;
        }
        return weather;

    }

    @Override
    public List<CurrencyData> getCurrencies2() {
        List<CurrencyData> list;
        // Only the usd name key gates the read; a complete usd record without a complete eur
        // record still yields null.
        if (prefs.contains(formatKey("key_currency_%s_name", "usd"))) {
            CurrencyData[] currencies = new CurrencyData[2];
            CurrencyData usd = loadCurrency("usd");
            if (usd == null) {
                list = null;
            } else {
                currencies[0] = usd;
                CurrencyData eur = loadCurrency("eur");
                if (eur == null) {
                    list = null;
                } else {
                    currencies[1] = eur;
                    // The result always has exactly two entries, usd at index 0 and eur at index
                    // 1, matching the order setCurrencies saves.
                    list = CollectionsKt.listOf(currencies);
                }
            }
        } else {
            list = null;
        }
        return list;
    }

    @Override
    public void setCurrencies(List<CurrencyData> currencies) {
        List<CurrencyData> it = currencies;
        List<CurrencyData> list = it;
        // A null list or one with fewer than two entries is ignored and nothing is written;
        // entries past index 1 are dropped.
        if (it == null) {
            list = null;
        } else if (it.size() < 2) {
            list = null;
        }
        List<CurrencyData> it2 = list;
        if (list != null) {
            // Each saveCurrency call applies its own editor, so the usd and eur records are two
            // separate writes.
            saveCurrency(it2.get(0), "usd");
            saveCurrency(it2.get(1), "eur");
        }
    }

    /**
     * Rebuilds one CurrencyData from the keys for country, returning null as soon as url, rate,
     * title, name or rate diff is missing, or the name does not map to a Currency through
     * fromStringValue.
     */
    public final CurrencyData loadCurrency(String country) {
        String keyUrl = formatKey("key_currency_%s_url", country);
        String url = prefs.getString(keyUrl, null);
        if (url == null) {
            return null;
        } else {
            String keyRate = formatKey("key_currency_%s_rate", country);
            Float rate = readRate(keyRate);
            if (rate == null) {
                return null;
            } else {
                float rateValue = rate.floatValue();
                String keyTitle = formatKey("key_currency_%s_title", country);
                String title = prefs.getString(keyTitle, null);
                if (title == null) {
                    return null;
                } else {
                    Currency.CurrencyCompanion companion = Currency.Companion;
                    String keyName = formatKey("key_currency_%s_name", country);
                    String name = prefs.getString(keyName, null);
                    if (name == null) {
                        return null;
                    } else {
                        Currency currencyType = companion.fromStringValue(name);
                        if (currencyType == null) {
                            return null;
                        } else {
                            String keyRateDiff = formatKey("key_currency_%s_rate_diff", country);
                            Float rateDiff = readRate(keyRateDiff);
                            if (rateDiff == null) {
                                return null;
                            } else {
                                float rateDiffValue = rateDiff.floatValue();
                                String keyDiffIsMinus = formatKey("key_currency_%s_diff_is_minus", country);
                                boolean diffIsMinus = false;
                                // Only this field has a default: a missing flag reads as false
                                // instead of failing the load.
                                diffIsMinus = prefs.getBoolean(keyDiffIsMinus, diffIsMinus);
                                return new CurrencyData(url, rateValue, title, currencyType, rateDiffValue, diffIsMinus, 0, 64);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores every field loadCurrency reads, with the Currency written as its getStringValue so
     * fromStringValue can map it back.
     */
    public final void saveCurrency(CurrencyData currency, String country) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString(formatKey("key_currency_%s_url", country), currency.url);
        editor.putFloat(formatKey("key_currency_%s_rate", country), currency.rate);
        editor.putString(formatKey("key_currency_%s_title", country), currency.currencyTitle);
        editor.putString(formatKey("key_currency_%s_name", country), currency.currencyType.getStringValue());
        editor.putFloat(formatKey("key_currency_%s_rate_diff", country), currency.rateDiff);
        editor.putBoolean(formatKey("key_currency_%s_diff_is_minus", country), currency.diffIsMinus);
        editor.apply();
    }

    // NaN marks a missing value
    public final Float readRate(String key) {
        // Because NaN is both the default and the missing marker, a float actually stored as NaN
        // also reads back as null.
        Float value = this.prefs.getFloat(key, Float.NaN);
        return Float.isNaN(value.floatValue()) ? null : value;
    }

    public final String formatKey(String pattern, String arg) {
        // For example, pattern key_currency_%s_rate with country eur gives key_currency_eur_rate.
        String key = String.format(pattern, Arrays.copyOf(new Object[]{arg}, 1));
        return key;
    }

    public PreferencesWeatherStorage(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
